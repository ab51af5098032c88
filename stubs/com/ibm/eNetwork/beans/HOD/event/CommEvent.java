// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.util.EventObject;

/** A change of a session's communication; its source is the Terminal. */
public class CommEvent extends EventObject
{
	public CommEvent(Object source)
	{
		super(source);
	}
}
