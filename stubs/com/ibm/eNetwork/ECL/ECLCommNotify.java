// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

/** Told when a connection starts or stops. */
public interface ECLCommNotify
{
	void NotifyEvent(ECLConnection connection, boolean connected);

	void NotifyStop(ECLConnection connection, int reason);

	void NotifyError(ECLConnection connection, ECLErr error);
}
