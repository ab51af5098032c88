// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

/** The operator information area: input is inhibited while not connected. */
public class ECLOIA
{
	public static final int NOT_CONNECTED = 1;

	private ECLConnection connection;

	ECLOIA(ECLConnection connection)
	{
		this.connection = connection;
	}

	public int InputInhibited()
	{
		return connection.isCommStarted() ? 0 : NOT_CONNECTED;
	}
}
