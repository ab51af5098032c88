// Stand-in for IBM Host On-Demand (not the product): written from its callers in this project.
package com.ibm.eNetwork.ECL;

/**
 * The presentation space: rows and columns of text the host writes. A line end
 * moves to the next row, the bottom row scrolls, a form feed clears.
 */
public class ECLPS
{
	private static final String SIZES = "23456";
	private static final int[] ROWS = { 24, 32, 43, 27, 24 };
	private static final int[] COLS = { 80, 80, 80, 132, 132 };

	private ECLConnection connection;
	private char[] text;
	private int rows;
	private int cols;
	private int cursor;

	ECLPS(ECLConnection connection, String screenSize)
	{
		this.connection = connection;
		setScreenSize(screenSize);
	}

	/** Sizes the space by a screen size code, "2" to "6", and clears it. */
	public synchronized void setScreenSize(String screenSize)
	{
		int i = Math.max(0, SIZES.indexOf(screenSize));
		rows = ROWS[i];
		cols = COLS[i];
		text = new char[rows * cols];
		put("\f");
	}

	public synchronized int getRows()
	{
		return rows;
	}

	public synchronized int getCols()
	{
		return cols;
	}

	public synchronized int getCursorPos()
	{
		return cursor;
	}

	/** The whole space, row after row. */
	public synchronized String getText()
	{
		return new String(text);
	}

	synchronized void put(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '\f')
			{
				java.util.Arrays.fill(text, ' ');
				cursor = 0;
			} else if (c == '\r')
			{
				cursor -= cursor % cols;
			} else if (c == '\n')
			{
				cursor += cols - cursor % cols;
			} else if (c >= ' ')
			{
				text[cursor++] = c;
			}
			if (cursor == text.length)
			{
				System.arraycopy(text, cols, text, 0, text.length - cols);
				java.util.Arrays.fill(text, text.length - cols, text.length, ' ');
				cursor -= cols;
			}
		}
	}

	/** Writes keys to the host: "[enter]" as a line end, "[tab]" as a tab, other mnemonics as they stand. */
	public void SendKeys(String keys) throws ECLErr
	{
		connection.send(keys.replace("[enter]", "\r\n").replace("[tab]", "\t"));
	}

	/** The 1-based position of the text, searched from a 1-based start, or 0. */
	public synchronized int SearchString(String s, int start)
	{
		return new String(text).indexOf(s, start - 1) + 1;
	}
}
