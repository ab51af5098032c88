// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

import java.util.Properties;

/** A host session: its connection with the presentation space the host writes to. */
public class ECLSession extends ECLConnection
{
	private ECLPS ps;
	private ECLOIA oia;

	public ECLSession(Properties props)
	{
		super(props);
		ps = new ECLPS(this, props.getProperty("screenSize", "2"));
		oia = new ECLOIA(this);
	}

	public ECLPS GetPS()
	{
		return ps;
	}

	public ECLOIA GetOIA()
	{
		return oia;
	}

	protected void received(String text)
	{
		ps.put(text);
	}
}
