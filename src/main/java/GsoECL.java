/*
 * Wraps an ECL terminal session so that the LSF script stages can drive a host screen. initECL
 * must be called first: it gets the presentation space, registers this object for communication
 * events and gets the operator information area. sendKeys, findString and isInputInhibited work
 * through those objects, so they need initECL to have returned true. Each failure builds a code-80
 * response from a message literal, the message text for the action, the user ID, the system ID and
 * sometimes the LSF path, and sets errorFound. NotifyEvent records a lost connection in
 * NotifySessionClosed.
 */
import com.ibm.eNetwork.ECL.ECLCommNotify;
import com.ibm.eNetwork.ECL.ECLConnection;
import com.ibm.eNetwork.ECL.ECLConstants;
import com.ibm.eNetwork.ECL.ECLErr;
import com.ibm.eNetwork.ECL.ECLOIA;
import com.ibm.eNetwork.ECL.ECLPS;
import com.ibm.eNetwork.ECL.ECLSession;

/**
 *	This class implements the public ECL API ECLCommNotify,
 *	providing control over a terminal 
 *	
 */
public class GsoECL implements ECLConstants, ECLCommNotify
{

    //
    //	Instance Variables
    //==========================================================         
      
		private ECLSession	   eclSession;
	 	/**
	 	 * Used only to look up the action's message text for error responses.
	 	 */
	 	private String         action;
		private String         sysID;
		private String         userID;
		private String         lsfPath;
		private LSFScript       lsfBuf;
		
		//
	 	//	Local  Instance Variables
		//==========================================================    			
      private boolean          errorFound       = false ;
      private UTrace           traceObject;
	 	  private UMessage         msgObject; 
	 	  private UResponse        rspObject;
		 	private String           sequence;
		 	/**
		 	 * Stays null until initECL gets the presentation space; sendKeys and findString call
		 	 * it directly.
		 	 */
		 	private ECLPS            ps;
		 	private ECLOIA           oia;
		 	/**
		 	 * Set only when sendKeys catches an ECLErr, and read back through the two getters
		 	 * below.
		 	 */
		 	private int 						 eclMsgNumber;
		 	private String           eclMsgText;
		 	/**
		 	 * Set to true by NotifyEvent when the connection reports that it is down; nothing in
		 	 * this class sets it back to false.
		 	 */
		 	private boolean					 NotifySessionClosed = false;
		 	private String           currentLSFLine;
		   


    public GsoECL ( ECLSession         eclSession
		 											,String            action
		 											,String            sysID
		 											,String            userID
    	 										,String            lsfPath 
		 											,LSFScript      	   lsfBuf
		 											,boolean           errorFound
		 											,UTrace            traceObject
		 											,UMessage          msgObject
		 											,UResponse         rspObject
		 											,String            sequence  )
    {
		//  Set up class variables 
		//===========================================================    		
       	this.eclSession         =  eclSession; 
	      this.action             =  action  ;
	      this.sysID              =  sysID   ;
	      this.userID             =  userID  ;
	      this.lsfPath            =  lsfPath ;
	      this.lsfBuf             =  lsfBuf  ;
	      this.errorFound         =  errorFound;
      	this.traceObject        =  traceObject;
      	this.msgObject          =  msgObject  ;
      	this.rspObject          =  rspObject  ;
      	this.sequence           =  sequence   ;
		
    } /*GsoECL*/  
       

    /**
     * Runs its checks in order: session present, presentation space obtained, event registration,
     * then the OIA; it returns false at the first check that fails.
     */
    public boolean initECL()
    // Here's where the real work begins
    {

       	int attemptCount=0;
       	boolean result = true;
			

			// A null session cannot be retried, so the method builds the gsoecl_4 response and
			// returns false at once.
			if (eclSession == null)
			{
  			traceObject.log("GsoECL initECL() : eclSession = null \n"
  											+ "    Userid : " + userID
  											+ "\n    System : " + sysID);							
  			rspObject.buildLiteralRsp ( 80
    						                  , msgObject.getLiteral("gsoecl_4")
       						                , msgObject.getText(action)
  						                    , userID
      						                , sysID);
  			errorFound = true;
  			result = false;
  			return result;
			} // eclSession object is null

			do
			{
	    	// Each null result costs a 500 ms sleep; the loop stops after 90 attempts, which is 90
	    	// × 500 ms, about 45 seconds.
	    	ps = eclSession.GetPS();

	    	if (ps == null)
				{
	    		traceObject.log("GsoECL initECL() : ps = (null)");
		    	try
		     	{Thread.sleep(500);
		      	attemptCount++;  // try 45 seconds to get PS
		      }	
	    		catch (Exception e)
	    		{
		    		rspObject.buildLiteralRsp ( 80
	 	  			                	      , msgObject.getLiteral("gsoecl_1")
	   	  		                        , msgObject.getText(action)
    	 		                          , userID
 	    		                          , sysID
  		    	                        , lsfPath);
		    		traceObject.log("GSOECL : initECL() eclSession.GetPS() failed ");
		    		errorFound = true;
						result = false; 
						return result;
					}
				} //ps=null
       } while((ps==null) && (attemptCount < 90) && result);

			// If ps is still null here, every retry has run out; the gsoecl_2 response is built
			// only while errorFound is not yet set.
			if ((!result) || (ps == null))
			{
		   	if (!errorFound)
		  	{rspObject.buildLiteralRsp ( 80
	    	                           , msgObject.getLiteral("gsoecl_2")
	     	    	                       , msgObject.getText(action)
	      	  	                     , userID
	        	  	                   , sysID
	          	  	                 , lsfPath);
	    	 	 result = false;
	   	  	errorFound = true;
			 	ps = null;
			 	oia= null;
		   	}
			} // ps == null --- session error !!!!
			else
			{
				// The session is cast to ECLConnection to register this object as a communication
				// listener, so that NotifyEvent is called on connection changes.
				try
				{
			 	((ECLConnection)eclSession).RegisterCommEvent(this
   							                                     , false);
				}
				catch (Exception e)
				{
					traceObject.log("GsoECL initECL() : ps.RegisterCommEvent exception" + e.toString());
					rspObject.buildLiteralRsp ( 80
					                          , msgObject.getLiteral("gsoecl_1")
					                          , msgObject.getText(action)
					                          , userID
					                          , sysID
					                          , lsfPath);
					traceObject.log("GSOECL : initECL() eclSession.RegisterCommEvent() failed ");
					errorFound = true;
					result = false;
					return result;
				}
    		// The OIA is fetched only after ps has been obtained; isInputInhibited depends on it.
    		oia = eclSession.GetOIA();
		 		if (oia == null)
		 		{
  		  	traceObject.log("GsoECL initECL() : oia = (null)");
	      	rspObject.buildLiteralRsp ( 80
		    	                                , msgObject.getLiteral("gsoecl_1")
			                                      , msgObject.getText(action)
		  	                                    , userID
			                                      , sysID);
      	 	traceObject.log("GSOECL : initECL() eclSession.GetOIA() failed ");
					result = false; 
      	 	errorFound = true;
		     }	
			} //else ps != null
     	return result;
    }  /*initECL*/




  
   // *************************************************************
   // Exposed ECL Session Interface Public API
   // NotifyEvent -- ECL API
// NotifyEvent happens when connection event occurs
   public void NotifyEvent(ECLConnection Connection, boolean WhatRyIs)
   {
			// If connection event occurs, take action
			if(!WhatRyIs)
			{
				// Remember it happened in case we want to close
				NotifySessionClosed = true;	
			}			
    }

   // NotifyStop -- ECL API, not used
   public void NotifyStop(ECLConnection Connection, int WhyImStopping)
    {
    }

   // NotifyError -- ECL API, not used
   public void NotifyError(ECLConnection Connection, ECLErr WhatWentWrong)
    {
    }

    //  PUBLIC METHODS
    //===========================================================
    //

    // sendKeys -- ECL API
	  public boolean sendKeys(String keysString)
	  {
	    // SendKeys reports failure by throwing ECLErr; the catch keeps its number and text for the
	    // getters and builds a gsoecl_3 response.
	    boolean result=true;
	
	    // An ECLErr exception will get raised in the event of problems
	    try
	    { ps.SendKeys(keysString);
	    }
	    catch (ECLErr YurErr)
	    { eclMsgNumber =  YurErr.GetMsgNumber();
	      eclMsgText = YurErr.GetMsgText();
	      result = false;
	      rspObject.buildLiteralRsp ( 80
		                                , msgObject.getLiteral("gsoecl_3")
		                                , msgObject.getText(action)
	   		                             , userID
		                                , sysID);
		    errorFound = true;
	    }	
	    return result;
	  } // ECL.sendKeys -------------------------------------------------------


    // findString -- ECL API
    public boolean findString(String stringToFind)
    {
      // SearchString starts at position 1 and returns where the string was found; a result of 0 or
      // less gives false.
      boolean result=true;
      int pos = 0 ;

      // a position of zero or less means the string was not found
      if (ps.SearchString(stringToFind,1)<=0)
		   {
		     result = false;
		   }
      return result;
    } // ECL.findString -----------------------------------------------------


    // isInputInhibited -- ECL API
    // returns true if input inhibited
    public boolean isInputInhibited()
    {   // The returned integer describes the reason for the input
		    // being inhibited; it is kept for error handling and debugging.
		    int theReason = 0;
		    boolean itIs = true;

		    // InputInhibited returns 0 when input is allowed; any other reason code makes the
		    // method return true.
		    if((theReason=oia.InputInhibited())==0)
		    {
		      itIs=false;
		    }
		    return itIs;
	  } // ECL.isInputInhibited ------------------------------------------


    /**
     * Returns the text of the last ECLErr caught by sendKeys, or null if none has been caught.
     */
    public String getECLErrMsgText()
    {
      return eclMsgText;
    } // ECL.getECLErrMsgText ------------------------------------------


    public int getECLErrMsgNumber()
    {
      return eclMsgNumber;
    } // ECL.getECLErrMsgNumber ----------------------------------------


} /*GSOECL*/
