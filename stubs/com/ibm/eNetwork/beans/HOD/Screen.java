// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.beans.HOD;

import com.ibm.eNetwork.ECL.ECLErr;
import com.ibm.eNetwork.ECL.ECLPS;
import com.ibm.eNetwork.beans.HOD.event.ColorRemapEvent;
import com.ibm.eNetwork.beans.HOD.event.GUIEvent;
import com.ibm.eNetwork.beans.HOD.event.GUIListener;
import com.ibm.eNetwork.beans.HOD.event.ScreenEvent;
import com.ibm.eNetwork.beans.HOD.event.ScreenListener;
import com.ibm.eNetwork.beans.HOD.event.ScreenMouseListener;
import com.ibm.eNetwork.beans.HOD.event.SendKeyEvent;
import com.ibm.eNetwork.beans.HOD.event.SendKeyListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Paints a presentation space in its font and colours (fgGN text on bgBK,
 * fgWT cursor, rule and OIA line). A mouse drag marks a box; keys go to the host.
 */
public abstract class Screen extends Panel
{
	protected Properties props;
	protected ECLPS ps;
	private Vector screenListeners = new Vector();
	private Vector screenMouseListeners = new Vector();
	private Vector sendKeyListeners = new Vector();
	private Vector guiListeners = new Vector();
	private boolean autoPack;
	private Point anchor;
	private Rectangle box;

	protected Screen(Properties props)
	{
		this.props = props;
		setFocusable(true);
		MouseAdapter mouse = new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				requestFocus();
				anchor = cellAt(e);
			}

			public void mouseDragged(MouseEvent e)
			{
				Point p = cellAt(e);
				box = new Rectangle(Math.min(p.x, anchor.x), Math.min(p.y, anchor.y),
						Math.abs(p.x - anchor.x) + 1, Math.abs(p.y - anchor.y) + 1);
				repaint();
			}

			public void mouseReleased(MouseEvent e)
			{
				if (box != null && !cellAt(e).equals(anchor))
				{
					fireScreenEvent(true);
				} else if (box != null)
				{
					box = null;
					repaint();
					fireScreenEvent(false);
				}
			}

			public void mouseClicked(MouseEvent e)
			{
				Vector copy = (Vector) screenMouseListeners.clone();
				for (int i = 0; i < copy.size(); i++)
				{
					((ScreenMouseListener) copy.elementAt(i)).screenMouseClicked(e);
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public abstract boolean isCommStarted();

	public static Enumeration listFontNames(String codePage)
	{
		Vector names = new Vector();
		String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		for (int i = 0; i < families.length; i++)
		{
			if (families[i].equals("Monospaced") || families[i].equals("DialogInput")
					|| families[i].indexOf("Mono") >= 0 || families[i].indexOf("Courier") >= 0)
			{
				names.addElement(families[i]);
			}
		}
		return names.elements();
	}

	public static Enumeration listFontStyles()
	{
		return new StringTokenizer("0 1 2");
	}

	public void addScreenListener(ScreenListener listener) { screenListeners.addElement(listener); }

	public void addScreenMouseListener(ScreenMouseListener listener) { screenMouseListeners.addElement(listener); }

	public void addGUIListener(GUIListener listener) { guiListeners.addElement(listener); }

	public void addSendKeyListener(SendKeyListener listener)
	{
		sendKeyListeners.addElement(listener);
		if (listener instanceof MacroManager)
		{
			((MacroManager) listener).screen = this;
		}
	}

	public String getFontName() { return props.getProperty("fontName", "Monospaced"); }
	public void setFontName(String value) throws PropertyVetoException { set("fontName", value); }

	public int getFontStyle() { return Integer.parseInt(props.getProperty("fontStyle", "0")); }
	public void setFontStyle(int value) throws PropertyVetoException { set("fontStyle", String.valueOf(value)); }

	public boolean is3D() { return HODBean.flag(props, "3D", false); }

	public boolean isBlockCursor() { return HODBean.flag(props, "blockCursor", false); }
	public void setBlockCursor(boolean value) throws PropertyVetoException { set("blockCursor", String.valueOf(value)); }

	public boolean isLightPenMode() { return HODBean.flag(props, "lightPenMode", false); }
	public void setLightPenMode(boolean value) throws PropertyVetoException { set("lightPenMode", String.valueOf(value)); }

	public boolean isOIAVisible() { return HODBean.flag(props, "OIAVisible", true); }
	public void setOIAVisible(boolean value) throws PropertyVetoException { set("OIAVisible", String.valueOf(value)); }

	public boolean isRule() { return HODBean.flag(props, "rule", false); }
	public void setRule(boolean value) throws PropertyVetoException { set("rule", String.valueOf(value)); }

	public void setAutoPack(boolean value) { autoPack = value; }

	private void set(String key, String value)
	{
		props.put(key, value);
		invalidate();
		repaint();
	}

	/** Keeps a colour named by its fgXX/bgXX key; -1, -1 without a key restores the defaults. */
	public void remapColor(ColorRemapEvent event)
	{
		String key = event.getKey();
		if (key != null)
		{
			props.put(key, String.valueOf(key.startsWith("fg") ? event.getFgColor() : event.getBgColor()));
		} else if (event.getFgColor() == -1 && event.getBgColor() == -1)
		{
			Enumeration e = props.propertyNames();
			while (e.hasMoreElements())
			{
				String name = (String) e.nextElement();
				if (name.length() == 4 && (name.startsWith("fg") || name.startsWith("bg")))
				{
					props.remove(name);
				}
			}
		}
		repaint();
	}

	/** The box's text, or the whole screen's without a box. */
	public void copyToClipboard()
	{
		int cols = ps.getCols();
		String text = ps.getText();
		Rectangle r = (box != null) ? box : new Rectangle(0, 0, cols, ps.getRows());
		StringBuffer copied = new StringBuffer();
		for (int row = r.y; row < r.y + r.height; row++)
		{
			copied.append(text, row * cols + r.x, row * cols + r.x + r.width);
			if (row < r.y + r.height - 1)
			{
				copied.append('\n');
			}
		}
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(copied.toString()), null);
	}

	/** The host's screen can't be cut: its text is copied. */
	public void cutToClipboard()
	{
		copyToClipboard();
	}

	public void pasteFromClipboard()
	{
		try
		{
			sendToHost((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		} catch (Exception e)
		{
		}
	}

	/**
	 * Sends keys to the host and tells the SendKeyListeners. "[rule]" and
	 * "[altcsr]" stay here: a GUIEvent, then the rule or cursor style toggles.
	 */
	void sendToHost(String keys)
	{
		if (keys.equals("[rule]") || keys.equals("[altcsr]"))
		{
			GUIEvent event = new GUIEvent(this, keys);
			Vector copy = (Vector) guiListeners.clone();
			for (int i = 0; i < copy.size(); i++)
			{
				((GUIListener) copy.elementAt(i)).GUIEvent(event);
			}
			set(keys.equals("[rule]") ? "rule" : "blockCursor",
					String.valueOf(keys.equals("[rule]") ? !isRule() : !isBlockCursor()));
			return;
		}
		try
		{
			ps.SendKeys(keys);
		} catch (ECLErr e)
		{
			Toolkit.getDefaultToolkit().beep();
		}
		SendKeyEvent event = new SendKeyEvent(this, keys);
		Vector copy = (Vector) sendKeyListeners.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			((SendKeyListener) copy.elementAt(i)).sendKeys(event);
		}
	}

	private void fireScreenEvent(boolean selected)
	{
		ScreenEvent event = new ScreenEvent(this);
		Vector copy = (Vector) screenListeners.clone();
		for (int i = 0; i < copy.size(); i++)
		{
			if (selected)
			{
				((ScreenListener) copy.elementAt(i)).boxSelected(event);
			} else
			{
				((ScreenListener) copy.elementAt(i)).boxUnSelected(event);
			}
		}
	}

	private Point cellAt(MouseEvent e)
	{
		FontMetrics fm = getFontMetrics(font());
		return new Point(Math.max(0, Math.min(ps.getCols() - 1, e.getX() / fm.charWidth('M'))),
				Math.max(0, Math.min(ps.getRows() - 1, e.getY() / fm.getHeight())));
	}

	private Font font()
	{
		return new Font(getFontName(), getFontStyle(), 14);
	}

	private Color color(String key, Color defaultColor)
	{
		String value = props.getProperty(key);
		return (value == null) ? defaultColor : new Color(Integer.parseInt(value));
	}

	public Dimension getPreferredSize()
	{
		if (!autoPack)
		{
			return getSize();
		}
		FontMetrics fm = getFontMetrics(font());
		return new Dimension(ps.getCols() * fm.charWidth('M'), (ps.getRows() + 2) * fm.getHeight());
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = getFontMetrics(font());
		int w = fm.charWidth('M');
		int h = fm.getHeight();
		int cols = ps.getCols();
		int rows = ps.getRows();
		String text = ps.getText();
		int x = ps.getCursorPos() % cols * w;
		int y = ps.getCursorPos() / cols * h;
		g.setColor(color("bgBK", Color.black));
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font());
		g.setColor(color("fgGN", Color.green));
		for (int row = 0; row < rows; row++)
		{
			g.drawString(text.substring(row * cols, (row + 1) * cols), 0, row * h + fm.getAscent());
		}
		g.setColor(color("fgWT", Color.white));
		g.fillRect(x, isBlockCursor() ? y : y + h - 2, w, isBlockCursor() ? h : 2);
		if (isRule())
		{
			g.drawLine(x, 0, x, rows * h);
			g.drawLine(0, y + h - 1, cols * w, y + h - 1);
		}
		if (box != null)
		{
			g.drawRect(box.x * w, box.y * h, box.width * w, box.height * h);
		}
		if (isOIAVisible())
		{
			g.drawLine(0, rows * h + 2, cols * w, rows * h + 2);
			// The operator information area in this stub shows only the connection state, while
			// Host On-Demand's shows further indicators, such as whether input is inhibited.
			g.drawString(isCommStarted() ? "Connected" : "Not connected", w, (rows + 1) * h + fm.getAscent() - h / 2);
		}
	}
}
