// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.beans.HOD.event.SendKeyEvent;
import com.ibm.eNetwork.beans.HOD.event.SendKeyListener;

import java.awt.Button;
import java.awt.Component;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Properties;
import java.util.Vector;

/**
 * A panel whose settings, its visibility among them, are kept in its
 * Properties. Its buttons carry their text as their action command.
 */
public class HODPanelBean extends Panel
{
	protected Properties props;
	private Vector sendKeyListeners = new Vector();

	public HODPanelBean(Properties props)
	{
		this.props = (props == null) ? new Properties() : props;
		setBackground(SystemColor.control);
		setVisible(HODBean.flag(this.props, "visible", true));
	}

	public Properties getProperties()
	{
		props.put("visible", String.valueOf(isVisible()));
		return props;
	}

	public void dispose()
	{
		removeAll();
	}

	public void addSendKeyListener(SendKeyListener listener)
	{
		sendKeyListeners.addElement(listener);
	}

	protected void fireSendKeys(String keys)
	{
		SendKeyEvent event = new SendKeyEvent(this, keys);
		Vector copy = (Vector) sendKeyListeners.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			((SendKeyListener) copy.elementAt(i)).sendKeys(event);
		}
	}

	protected Button addButton(String text, ActionListener listener)
	{
		Button button = new Button(text);
		button.setActionCommand(text);
		button.addActionListener(listener);
		add(button);
		return button;
	}

	public boolean isButtonTextVisible()
	{
		return HODBean.flag(props, "buttonTextVisible", true);
	}

	public void setButtonTextVisible(boolean visible) throws PropertyVetoException
	{
		props.put("buttonTextVisible", String.valueOf(visible));
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof Button)
			{
				Button button = (Button) components[i];
				button.setLabel(visible ? button.getActionCommand() : "");
			}
		}
		validate();
	}
}
