// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

/** Buttons for the host keys; a press sends its key to the SendKeyListeners. */
public class KeyPad extends HODPanelBean implements PropertyChangeListener, ActionListener
{
	private static final String KEYS = "[enter] [clear] [pa1] [pa2] [pf1] [pf2] [pf3] [pf4] [pf5] [pf6] [pf7] [pf8] [pf9] [pf10] [pf11] [pf12]";

	public KeyPad(Properties props)
	{
		super(props);
		setLayout(new GridLayout(2, 0));
		String[] keys = KEYS.split(" ");
		for (int i = 0; i < keys.length; i++)
		{
			addButton(keys[i], this);
		}
	}

	public void actionPerformed(ActionEvent event)
	{
		fireSendKeys(event.getActionCommand());
	}

	public void propertyChange(PropertyChangeEvent event)
	{
	}
}
