// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import java.util.Properties;
import java.util.Vector;

/** Stores macros for a MacroManager: Properties with macroName, macroDescription and code. */
public interface MacroIOProvider
{
	void putMacro(Properties macro);

	Properties getMacro(String name);

	void removeMacro(String name);

	Vector listMacros();
}
