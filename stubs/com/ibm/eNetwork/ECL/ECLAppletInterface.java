// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

/** A user applet, run on a session by its class name. */
public interface ECLAppletInterface
{
	void init(ECLSession session);
}
