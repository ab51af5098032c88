// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD.event;

import java.util.EventObject;

/** A colour remapped; the key (fgXX or bgXX) is null when none is named. */
public class ColorRemapEvent extends EventObject
{
	private String key;
	private int fgColor;
	private int bgColor;

	public ColorRemapEvent(Object source, int fgColor, int bgColor)
	{
		this(source, null, fgColor, bgColor);
	}

	public ColorRemapEvent(Object source, String key, int fgColor, int bgColor)
	{
		super(source);
		this.key = key;
		this.fgColor = fgColor;
		this.bgColor = bgColor;
	}

	public String getKey()
	{
		return key;
	}

	public int getFgColor()
	{
		return fgColor;
	}

	public int getBgColor()
	{
		return bgColor;
	}
}
