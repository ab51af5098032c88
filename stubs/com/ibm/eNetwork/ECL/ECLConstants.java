// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

/** Constants of the Host Access Class Library; none are used here. */
public interface ECLConstants
{
}
