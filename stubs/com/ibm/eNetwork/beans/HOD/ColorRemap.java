// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.beans.HOD.event.ColorRemapEvent;
import com.ibm.eNetwork.beans.HOD.event.ColorRemapListener;
import com.ibm.eNetwork.beans.HOD.event.ScreenMouseListener;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Colours set by their fgXX/bgXX keys (RGB values) are handed to the
 * ColorRemapListeners on accept(); Default sends -100, 0 to restore the defaults.
 */
public class ColorRemap extends HODPanelBean implements ScreenMouseListener, ActionListener
{
	private static final String KEYS = "fgBK fgBL fgBR fgCN fgGN fgGY fgHW fgLB fgLC fgLG fgLM fgLR fgMG fgRD fgWT fgYW "
			+ "bgBK bgBL bgBR bgCN bgGN bgGY bgMG bgRD bgWT";

	private Vector listeners = new Vector();
	private Hashtable colors = new Hashtable();
	private Choice key = new Choice();
	private TextField rgb = new TextField("00FF00", 6);

	public ColorRemap(Properties props)
	{
		super(props);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		String[] keys = KEYS.split(" ");
		for (int i = 0; i < keys.length; i++)
		{
			key.add(keys[i]);
		}
		add(key);
		add(rgb);
		addButton("Apply", this);
		addButton("Default", this);
	}

	public void addColorRemapListener(ColorRemapListener listener)
	{
		listeners.addElement(listener);
	}

	public void setFgColor(String name, int color) throws PropertyVetoException
	{
		colors.put(name, Integer.valueOf(color));
	}

	public void setBgColor(String name, int color) throws PropertyVetoException
	{
		colors.put(name, Integer.valueOf(color));
	}

	public void accept()
	{
		Enumeration e = colors.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			int color = ((Integer) colors.get(name)).intValue();
			fire(new ColorRemapEvent(this, name, color, color));
		}
		colors.clear();
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getActionCommand().equals("Default"))
		{
			fire(new ColorRemapEvent(this, -100, 0));
			return;
		}
		try
		{
			colors.put(key.getSelectedItem(), Integer.valueOf(rgb.getText().trim(), 16));
			accept();
		} catch (NumberFormatException e)
		{
			rgb.setText("");
		}
	}

	/** Clicks on the screen pick nothing here. */
	public void screenMouseClicked(MouseEvent event)
	{
	}

	private void fire(ColorRemapEvent event)
	{
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			((ColorRemapListener) copy.elementAt(i)).remapColor(event);
		}
	}
}
