// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import java.util.Properties;

/** A bean whose settings are kept in its Properties. */
public class HODBean
{
	protected Properties props;

	public HODBean(Properties props)
	{
		this.props = props;
	}

	public Properties getProperties()
	{
		return props;
	}

	static boolean flag(Properties props, String key, boolean defaultValue)
	{
		return Boolean.valueOf(props.getProperty(key, String.valueOf(defaultValue))).booleanValue();
	}
}
