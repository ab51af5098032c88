/*
 * An AWT panel that edits the LU name of the terminal session behind a GsoHODSession and is shown
 * inside a Window that it disposes when finished. The text field is filled from the session's
 * current LU name when the panel is built and again on each requestFocus. OK or Enter calls
 * getLuName, which acts only when the text differs from the session's LU name: it then logs the
 * name, stores it as decision values on the GsoHODSession and shows that session's decision
 * dialog. OK, Enter, Cancel and Escape all dispose the parent window.
 */
import com.ibm.eNetwork.beans.HOD.Session;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * This Class implements a Panel where the user can configure the LU name of an
 * active Session
 */
public class GsoHODLuName extends Panel implements ActionListener, KeyListener {

	GsoHODSession gsoSession;
	Session session;
	UTrace traceObject;
	UMessage msgObject;
	String value;
	TextField LuName;
	Button okButton;
	Button exitButton;
	Dialog dDecision;

	/**
	 * @param inGsoSession
	 *            is the session whose LU name should be configured
	 * @param trace
	 *            is used to log the requested LU name
	 * @param inMsgObject
	 *            supplies the localized texts
	 */
	public GsoHODLuName(GsoHODSession inGsoSession, UTrace trace,
			UMessage inMsgObject) {
		super();
		this.gsoSession = inGsoSession;
		// The session is fetched once here, and getLuName compares the field against its current
		// LU name each time.
		this.session = this.gsoSession.getTerminal().getSession();
		this.traceObject = trace;
		this.msgObject = inMsgObject;

		this.setLayout(new BorderLayout());

		Container main = new Panel();
		main.setLayout(new FlowLayout(FlowLayout.LEFT));

		Component about = new Label(inMsgObject.getText("KEY_LU_NAME"));
		// The main panel uses FlowLayout, which ignores the NORTH constraint, so the label is
		// simply placed left-aligned.
		main.add(BorderLayout.NORTH, about);

		Container central = new Panel();
		central.setLayout(new FlowLayout(FlowLayout.LEFT));
		LuName = new TextField(session.getLUName(), 30);

		central.add(LuName);

		okButton = new Button(inMsgObject.getText("KEY_RUN"));
		exitButton = new Button(inMsgObject.getText("KEY_CANCEL"));

		Container bottom = new Panel();
		bottom.setLayout(new FlowLayout(FlowLayout.LEFT));
		bottom.add(okButton);
		bottom.add(exitButton);
		this.add(BorderLayout.NORTH, main);
		this.add(BorderLayout.CENTER, central);
		this.add(BorderLayout.SOUTH, bottom);

		okButton.addActionListener(this);
		exitButton.addActionListener(this);

		// Listening on both the panel and the field lets Enter and Escape work whichever of them
		// has focus.
		this.addKeyListener(this);
		LuName.addKeyListener(this);

	}

	public Dimension getPreferredSize() {
		return new Dimension(250, 100);
	}

	/**
	 * Each focus request reloads and selects the session's LU name, so typing replaces it at once.
	 */
	public void requestFocus() {
		LuName.setText(session.getLUName());
		LuName.selectAll();
		LuName.requestFocus();
	}

	public void getLuName() {
		String luName = LuName.getText();

		// Unchanged text skips the decision dialog, but the window is still closed afterwards.
		if (!luName.equals(session.getLUName())) {
			traceObject.log("Try to set LU Name to <" + luName + ">");
			gsoSession.setDecisionValues(msgObject.getText("KEY_LU_NAME"),
					luName);
			// The returned dialog is kept in dDecision, passed in again on later calls, and
			// disposed as soon as showDialog returns.
			dDecision = gsoSession.showDialog(dDecision, msgObject
					.getText("KEY_LU_NAME"), gsoSession._decision, true);
			if (dDecision != null)
				dDecision.dispose();
		}
		((Window) getParent()).dispose();

	}

	/**
	 * Handles the Events that happen in this Panel
	 */
	public void actionPerformed(ActionEvent e) {
		e.getActionCommand();
		if (e.getSource() == okButton)
			getLuName();
		if (e.getSource() == exitButton)
			((Window) getParent()).dispose();

	}

	public void keyPressed(KeyEvent e) {
		System.out.println("keyPressed = " + e.getKeyChar());
		// Enter ('\n') applies the name like OK, and character 27 (Escape) closes the window
		// without applying, like Cancel.
		if (e.getKeyChar() == '\n')
			this.getLuName();
		else if (e.getKeyChar() == 27)
			((Window) getParent()).dispose();

	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}

}
