// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

/**
 * The screen's KeyListener: typed text and keys go to the SendKeyListeners,
 * a key remapped in its Properties (key code = mnemonic) as its mnemonic. The
 * panel assigns remaps; Apply keeps them, reset() forgets those not applied.
 */
public class KeyRemap extends HODPanelBean implements KeyListener, PropertyChangeListener, ActionListener
{
	private static final String MNEMONICS = "[enter] [tab] [clear] [reset] [backspace] [pa1] [pa2] [pa3] [pf1] [pf2] [pf3] "
			+ "[pf4] [pf5] [pf6] [pf7] [pf8] [pf9] [pf10] [pf11] [pf12] [rule] [altcsr]";

	private Properties pending = new Properties();
	private TextField keyField = new TextField(12);
	private Choice mnemonic = new Choice();
	private int keyCode = -1;
	private boolean sent;

	public KeyRemap(Properties props)
	{
		super(props);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		String[] mnemonics = MNEMONICS.split(" ");
		for (int i = 0; i < mnemonics.length; i++)
		{
			mnemonic.add(mnemonics[i]);
		}
		keyField.setEditable(false);
		keyField.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				keyCode = e.getKeyCode();
				keyField.setText(KeyEvent.getKeyText(keyCode));
				e.consume();
			}
		});
		add(new Label("Key:"));
		add(keyField);
		add(mnemonic);
		addButton("Assign", this);
		addButton("Apply", this);
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getActionCommand().equals("Assign") && keyCode != -1)
		{
			pending.put(String.valueOf(keyCode), mnemonic.getSelectedItem());
		} else if (event.getActionCommand().equals("Apply"))
		{
			props.putAll(pending);
			pending.clear();
		}
	}

	public void reset()
	{
		pending.clear();
		keyCode = -1;
		keyField.setText("");
	}

	public void keyPressed(KeyEvent event)
	{
		int code = event.getKeyCode();
		String keys = props.getProperty(String.valueOf(code));
		if (keys == null && code == KeyEvent.VK_ENTER)
		{
			keys = "[enter]";
		} else if (keys == null && code == KeyEvent.VK_TAB)
		{
			keys = "[tab]";
		} else if (keys == null && code == KeyEvent.VK_BACK_SPACE)
		{
			keys = "[backspace]";
		} else if (keys == null && code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F12)
		{
			keys = "[pf" + (code - KeyEvent.VK_F1 + 1) + "]";
		}
		sent = (keys != null);
		if (sent)
		{
			fireSendKeys(keys);
			event.consume();
		}
	}

	public void keyTyped(KeyEvent event)
	{
		char c = event.getKeyChar();
		if (!sent && c >= ' ' && c != KeyEvent.CHAR_UNDEFINED && c != 127)
		{
			fireSendKeys(String.valueOf(c));
		}
		sent = false;
	}

	public void keyReleased(KeyEvent event)
	{
	}

	public void propertyChange(PropertyChangeEvent event)
	{
	}
}
