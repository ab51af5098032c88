// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.util.EventObject;

/** A GUI key such as "[rule]" or "[altcsr]" pressed on a screen. */
public class GUIEvent extends EventObject
{
	private String type;

	public GUIEvent(Object source, String type)
	{
		super(source);
		this.type = type;
	}

	public String getType()
	{
		return type;
	}
}
