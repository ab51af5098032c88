// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

public class ECLErr extends Exception
{
	private int msgNumber;

	public ECLErr(int msgNumber, String msgText)
	{
		super(msgText);
		this.msgNumber = msgNumber;
	}

	public int GetMsgNumber()
	{
		return msgNumber;
	}

	public String GetMsgText()
	{
		return getMessage();
	}
}
