/**
 * This class is responsible for creating and controlling
 * the state machine and movement between PreParser and
 * (the real) Parser.
 */
public class GsoCommand extends Thread
{
	 //*Instance Variables
    //=============================================================
	private GsoHODSession   _session;
	/**
	 * Chooses how run sets the anchor status and builds the response at the end; it is compared
	 * against "LOGON", "LOGONC", "CHANGEPW" and "LOGOFF".
	 */
	private String 				    _action ;
	private String 				    _userID ;
	private String 				    _password;
  private String          _newPW;
	private String 				    _appl;
	private String 				    _sysID ;
	private String 				    _lsfPath ;  
	/**
	 * Created in run and filled by the pre-parser, then read in turn by the echo loop, GsoECL and
	 * LSFParser; each reader starts after a resetToTop.
	 */
	private LSFScript        _lsfBuf;
	
  private UTrace           _traceObject;
  private UResponse        _rspObject;
  private UMessage         _msgObject; 
  private boolean          _errorFound = false;
  private String           _sequence;

  private GsoECL           _gsoECL;
  private LSFPreParser        _preParser;
  private LSFParser           _parser;

	/**
	 * Holds the outcome of the last stage that ran; a later stage runs only if the one before it
	 * returned true, so the final value decides the status set at the end of run.
	 */
	boolean result = true;
	/**
	 * Starts non-null, but the echo loop in run assigns it before it tests it.
	 */
	String line = "x";

  /**
   * Status codes passed to the anchor's setStatus: RECYCLED after a failed logon, LOGGED_ON after
   * a successful logon or any password change.
   */
  private final static int RECYCLED = 2;
  private final static int LOGGED_ON = 3;

	
  //  Constructor
  //==========================================================
  public GsoCommand (GsoHODSession    session
									 ,String          action
									 ,String          userID
									 ,String          password
									 ,String          lsfPath
									 ,String          userpw
									 ,String          newpw
									 ,String     		 sysID     
									 ,String          sequence
									 ,UResponse       rspObject)
  {
     //Setup instance variables
     //==========================================================      
		 this._session           = session;
		 this._action            = action;
		 this._userID          	 = userID ;
		 this._sysID           	 = sysID  ;
		 this._lsfPath           = lsfPath;
		 this._password          = userpw ;
		 this._newPW             = newpw  ;
     this._appl              = sysID  ;
     this._sequence          = sequence;
		     
		 // The constructor needs a session with an anchor, because the trace and message objects
		 // come from it; every stage started by run gets these same objects.
		 this._traceObject       = session.getAnchor().getTrace();
		 this._msgObject         = session.getAnchor().getMessage();
     this._rspObject         = rspObject;

     System.out.println("Command constructed.");

  } // END Constructor ---------------------------------------------------------


	public void run() {
		// create the lsf buffer and read the lsf file 
		System.out.println("Command running.");
	 		_lsfBuf = new LSFScript();
			
			 
			_preParser = new LSFPreParser(_action,_userID,_password,_newPW,_appl,_sysID,_lsfPath,_lsfBuf,_errorFound,
																		_traceObject,_msgObject,_rspObject,_sequence);
			
			// The assignment inside the test stores the failure in result, so the status handling
			// at the end of run still sees it when the other stages are skipped.
			if (!(result= _preParser.preParseLSF()))
			 {
	 			System.out.println("doLogon() : preParser.preParseLSF() not successful \n ");
			 }
			else
			{
				// Rewinds the buffer so the echo starts at the first script line; the loop prints
				// each line until getNextScriptLine returns null.
				_lsfBuf.resetToTop();

				System.out.println("about to print _lsfBuf");

				do
				{
					line = _lsfBuf.getNextScriptLine();
					if (line != null)
						System.out.println("    " + line);
				} while (line != null); //display statements
			
				// reset back to get started 
				_lsfBuf.resetToTop();
 	 														

				
				_gsoECL = new  GsoECL (_session.getTerminal().getECLSession(),
												 							 _action,
												 							 _sysID,
												 							 _userID,
												 							 _lsfPath,
												 							 _lsfBuf,
																			 _errorFound,
																			 _traceObject,
																			 _msgObject,
																			 _rspObject,
																			 _sequence);
																		

				// The parser is built only after ECL setup succeeds, because it drives the host
				// through this same GsoECL instance.
				if (!(result = _gsoECL.initECL()))
				{
					System.out.println("doLogon() : gsoECL.initECL() not successful \n ");
				}
				else
				{
					_parser = new LSFParser ( _gsoECL,
																		_action,
																	  _sysID,
																	  _userID,
																		_lsfPath,
																		_lsfBuf,
																		_errorFound,
																		_traceObject,
																		_msgObject,
																		_rspObject,
																		_sequence);

						if (!(result = _parser.parseLSF()))
						{
							System.out.println("doLogon() : parser.parseLSF() not successful \n ");
						}				
				}

			}


			
			// set session and anchor status
			if ((_action.equals("LOGON")) || (_action.equals("LOGONC")))
      {
        // A logon (LOGON or LOGONC) that succeeds sets LOGGED_ON and builds response code 0; one
        // that fails sets RECYCLED and builds no response here.
        if (result)
        {
        	_session.getAnchor().setStatus(LOGGED_ON);
          _rspObject.buildRsp(0);
        } // build response SUCCESS
        else
        {
        	_session.getAnchor().setStatus(RECYCLED);
        } // LSF routines found error
      } // if ("Logon"
      else if (_action.equals("CHANGEPW")) 
	    {
        if (result)
        { 
          _rspObject.buildRsp(0);
        } // Build response for LSF change password success
	      
	      // The status is set to LOGGED_ON whether or not the password change succeeded; only the
	      // response code 0 depends on result.
	      _session.getAnchor().setStatus(LOGGED_ON);
      } // if ("ChangePW"
      else if (_action.equals("LOGOFF"))
      {
          // LOGOFF builds response 0 on success and leaves the anchor status as it is; any other
          // action changes neither the status nor the response.
          if (result)
          {
            _rspObject.buildRsp(0);
          } // Build response for Shutting down Session
      }

		return ; // thread terminates

	}
 //	*** GsoCommand.run ---------------------------------------

} // GsoCommand ========================================================
