// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.beans.HOD.event.CommEvent;
import com.ibm.eNetwork.beans.HOD.event.CommListener;
import com.ibm.eNetwork.beans.HOD.event.ScreenEvent;
import com.ibm.eNetwork.beans.HOD.event.ScreenListener;
import com.ibm.eNetwork.beans.HOD.event.SendKeyEvent;
import com.ibm.eNetwork.beans.HOD.event.SendKeyListener;

import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The macro bar: Record collects the keys sent to the screen until pressed
 * again and stores them under the name given; Play sends a macro to the host.
 */
public class MacroManager extends HODPanelBean
	implements CommListener, ScreenListener, SendKeyListener, ActionListener
{
	Screen screen;
	private MacroIOProvider provider;
	private Choice macros = new Choice();
	private TextField name = new TextField(12);
	private Button record;
	private StringBuffer recording;

	public MacroManager()
	{
		super(new Properties());
		setLayout(new FlowLayout(FlowLayout.LEFT));
		macros.addItemListener(e -> name.setText(macros.getSelectedItem()));
		add(macros);
		add(name);
		record = addButton("Record", this);
		addButton("Play", this);
		addButton("Delete", this);
	}

	public void setMacroIOProvider(MacroIOProvider provider)
	{
		this.provider = provider;
	}

	public void setMacroList(Vector list) throws PropertyVetoException
	{
		macros.removeAll();
		for (int i = 0; i < list.size(); i++)
		{
			macros.add((String) ((Hashtable) list.elementAt(i)).get("macroName"));
		}
	}

	public void setRecordEnabled(boolean enabled) throws PropertyVetoException
	{
		props.put("recordEnabled", String.valueOf(enabled));
		record.setEnabled(enabled);
	}

	public void setAdvRecordEnabled(boolean enabled) throws PropertyVetoException
	{
		props.put("advRecordEnabled", String.valueOf(enabled));
	}

	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();
		if (command.equals("Record") && recording == null)
		{
			recording = new StringBuffer();
			return;
		}
		if (command.equals("Record"))
		{
			Properties macro = new Properties();
			macro.put("macroName", name.getText());
			macro.put("macroDescription", name.getText());
			// The macro's code here is just the raw key text sent while recording, and Play sends
			// it back as keys; Host On-Demand instead records macros as XML scripts.
			macro.put("code", recording.toString());
			recording = null;
			provider.putMacro(macro);
		} else if (command.equals("Play"))
		{
			Properties macro = provider.getMacro(name.getText());
			if (macro != null && screen != null)
			{
				screen.sendToHost(macro.getProperty("code"));
			}
			return;
		} else if (command.equals("Delete"))
		{
			provider.removeMacro(name.getText());
		}
		try
		{
			setMacroList(provider.listMacros());
		} catch (PropertyVetoException e)
		{
		}
	}

	public void sendKeys(SendKeyEvent event)
	{
		if (recording != null)
		{
			recording.append(event.getKeys());
		}
	}

	public void CommEvent(CommEvent event)
	{
	}

	public void boxSelected(ScreenEvent event)
	{
	}

	public void boxUnSelected(ScreenEvent event)
	{
	}

	public void URLSelected(ScreenEvent event)
	{
	}
}
