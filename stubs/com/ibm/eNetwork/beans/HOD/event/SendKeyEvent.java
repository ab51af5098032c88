// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.util.EventObject;

/** Keys for the host: text and mnemonics such as "[enter]". */
public class SendKeyEvent extends EventObject
{
	private String keys;

	public SendKeyEvent(Object source, String keys)
	{
		super(source);
		this.keys = keys;
	}

	public String getKeys()
	{
		return keys;
	}
}
