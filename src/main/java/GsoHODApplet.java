/*
 * Builds a small panel with a prompt, a text field, and Run and Cancel buttons. When the user
 * clicks Run or presses Enter, the class named in the text field is loaded by reflection, cast to
 * ECLAppletInterface and started with the terminal's ECL session, and the parent window is closed.
 * Cancel or Escape only closes the parent window. Every close path casts the parent to Window, so
 * the panel must be placed directly in a window.
 */
import com.ibm.eNetwork.ECL.ECLAppletInterface;
import com.ibm.eNetwork.beans.HOD.Session;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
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
 *	This class creates a Dialog box, that allows a user to entry the
 *	full-qualified class name to an ECLAppletInterface class to be loaded
 *	for execution. 
 */
public class GsoHODApplet extends Panel implements ActionListener, KeyListener
{
	GsoHODSession  		gsoSession;
	Session 					session;
	UTrace					traceObject;	
  UMessage			 	msgObject;
	String					value;
	TextField				appletName;
	Button					okButton;
	Button					exitButton;
	
	
	public GsoHODApplet (GsoHODSession  gsosession, UTrace traceobject, UMessage msgobject) 
	{
				// Initialize necessary variables	
		gsoSession = gsosession;
		// The HOD session is taken from the terminal when the panel is built; runApplet later
		// passes its ECL session to the loaded class.
		session = gsoSession.getTerminal().getSession();
		traceObject = traceobject;
		msgObject = msgobject;
	
		setLayout(new BorderLayout());

		Container topPane       = new Panel();
		
		topPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		topPane.add("North", new Label(msgObject.getText("KEY_ENTER_CLASS_NAME")));
		
		Container centerPane   = new Panel();
				
		centerPane.setLayout(new FlowLayout(FlowLayout.LEFT));		
		
		// Starts empty and is 30 columns wide; its text is read only when runApplet runs.
		appletName = new TextField("", 30);
		centerPane.add(appletName);
			
		okButton = new Button(msgObject.getText("KEY_RUN"));
		exitButton = new Button(msgObject.getText("KEY_CANCEL"));
		
		Container bottomPane = new Panel();
		
		bottomPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		bottomPane.add(okButton);
		bottomPane.add(exitButton);
		
		add("North", topPane);
		add("Center", centerPane);
		add("South", bottomPane);
		
		// The panel listens to both buttons and to key presses on both itself and the text field,
		// so Enter and Escape work wherever focus is.
		okButton.addActionListener(this);
		exitButton.addActionListener(this);
		addKeyListener(this);
		appletName.addKeyListener(this);
		
	}//GsoHODApplet ----------------------------------------------------------------------
	
	/**
	 * A fixed size of 250 by 100.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(250, 100);
	}//getPreferredSize --------------------------------------------------------------
	
	/**
	 * Selects any earlier class name before focusing, so the user's typing replaces it.
	 */
	public void requestFocus() {
		appletName.selectAll();
		appletName.requestFocus();
	}//requestFocus ------------------------------------------------------------------
	
	public void runApplet() {
		
   	Class 		classToLoad;
   	
   	String className = appletName.getText();
   		   	
		traceObject.log("Attempting to load <" + className + ">");
		try {
				// The named class needs a public no-argument constructor; a missing class, a
				// failed cast or an exception from init is caught and logged. The window is closed
				// whether or not loading succeeds.
				classToLoad = Class.forName(className);
				ECLAppletInterface applet = (ECLAppletInterface) classToLoad.newInstance();
				applet.init(session.getECLSession());
		} catch (Exception e) {
				traceObject.log("Exception occurred while loading " + className + " --> " + e.toString());
		}
		((Window) this.getParent()).dispose();
	}//runApplet ---------------------------------------------------------------------
	
	public void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();
			
		// user has pressed the Run button
		if (e.getSource() == okButton )
		{
			// Clicking Run has the same effect as pressing Enter.
			runApplet(); 
		}
		
		// user has pressed the Cancel button
		if (e.getSource() == exitButton )
		{
			((Window) this.getParent()).dispose();
		}		
	}//actionPerformed ---------------------------------------------------------------


	public void keyPressed(KeyEvent e) {
		System.out.println("keyPressed = " + e.getKeyChar());
		
		// user has pressed the Enter key
		if (e.getKeyChar() == '\n' ) {
				
			// The return skips the Escape check below once Enter has run the class.
			runApplet();    

			return;
		}			
			
		// user has pressed the Escape key
		if (e.getKeyChar() == '\u001b') {
			((Window) this.getParent()).dispose();            
		}			
	}//keyPressed --------------------------------------------------------------------
	
	/**
	 * Only keyPressed does anything; releases and typed characters are ignored.
	 */
	public void keyReleased(KeyEvent e) {}//keyReleased ------------------------------------------------------------------

	public void keyTyped(KeyEvent e) {}//keyTyped -----------------------------------------------------------------

}//GsoHODApplet --------------------------------------------------------------------------
