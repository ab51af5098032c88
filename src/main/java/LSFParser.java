/**********************************************************************/
/* The parser's job is to take an LSF buffer provided by the          */
/* caller and execute the script in it.  The parser uses the          */
/* GsoECL object and the LSFActionList and the LSFScript object to    */
/* execute  the script.                                               */
/**********************************************************************/

public class LSFParser
{

   /*******************************************************************/
   /* The GsoECL object reference contains the code to access the 3270*/
   /* host screen.                                                    */
   /*******************************************************************/

   private GsoECL gsoECL;

   /**
    * Passed to msgObject.getText whenever an error response is built. It goes in together with
    * userID, sysID and, in most cases, lsfPath.
    */
   private String action;

   private String sysID;
   private String userID;
   private String lsfPath;
   /**
    * The whole script. It is read line by line only once, by breakdownLSFBuffer.
    */
   private LSFScript lsfBuf;

   // local constructor
   public LSFParser(GsoECL gsoECL, String action,  String sysID,
                    String userID, String lsfPath, LSFScript lsfBuf,
                    boolean errorFound, UTrace traceObject,
                    UMessage msgObject, UResponse rspObject,
                    String sequence)
   {

      this.gsoECL = gsoECL;
      this.action = action;
      this.sysID = sysID;
      this.userID = userID;
      this.lsfPath = lsfPath;
      this.lsfBuf = lsfBuf;
      // Seeds the shared error flag. If a caller passes true, a failed start scan builds no
      // parser_3 response and a failed LOOK_FOR in doAction builds no parser_5 response, because
      // both are guarded by !errorFound.
      this.errorFound = errorFound;
      this.traceObject = traceObject;
      this.msgObject = msgObject;
      this.rspObject = rspObject;
      this.sequence = sequence;

   }



   /**
    * Runs the three stages in order, and each stage runs only if the one before it returned true.
    * breakdownLSFBuffer fills globalScript and actionList. scanStartConditions chooses
    * actionScript from them. doAction plays that script against the host screen. The first false
    * result is returned, and by then a response has usually already been built on rspObject.
    */
   public boolean parseLSF() 
    { 
        boolean result = true; 

        result = breakdownLSFBuffer();

      if(result)
        {
             result = scanStartConditions();
        }

      if (result)

           result = doAction();

        return (result);
    }


   // breakdownLSFBuffer() - method for splitting the LSF buffer into the global block and actions
   // based on use of 0=global, 1=action, 2=start, 3=stop, 4=screen data to send
   //                                  5=look for strings, 6=quick look for strings

   private boolean breakdownLSFBuffer()
   {

      // locals
      String lsfText;
      // Points at the script that lines of types 4 to A are being collected into. It is null
      // before the first START or GLOBAL line and again after any STOP or ACTION line.
      LSFScript currentLSF = null;
      int i;

      boolean result = true;


      // The loop is bounded by the buffer size, but it also stops early when getNextScriptLine
      // returns null.
      int lines = lsfBuf.size();

      for (i = 0; i < lines; i++)    // traverse buffer and separate actions
      {

         lsfText = lsfBuf.getNextScriptLine();
         if (lsfText == null)
         {
             break;
                 }

         // The first character of each line is its type code, so every line that is read must be
         // non-empty.
         char temp = lsfText.charAt(0);

         // Command lines are stored whole, prefix included. doAction and scanGlobal later strip
         // the first three characters with substring(3).
         if ( (temp == DatasendValue) ||
              (temp == LookforValue) ||
              (temp == LookforqValue) ||
              (temp == ExpiredpwValue) ||
              (temp == BadpwValue) ||
              (temp == BaduseridValue) ||
              (temp == PauseValue) )
         {

            // make sure we're expecting them. Parsestatus must be in Action block
             if (currentLSF == null)
            {

               result = false;
               rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                          msgObject.getText(action), userID,
                                           sysID, lsfPath);
               errorFound = true;
               break;

               /*********************************************************/
               /* The break statement gets us out of the loop           */
               /*********************************************************/
            }


            // assign action to script
            currentLSF.addLine(lsfText);     // add the line to the LSFScript object


         }
         else if (temp == StartValue)
         {
            // Each START line opens a new action script and registers it in actionList. actionList
            // is created only by an ACTION ('1') line, so that line has to come before any START
            // line.
            currentLSF = new LSFScript();                // START action
            actionList.addAction(currentLSF);
            // Only the text after the three-character prefix is kept. This becomes the script's
            // first line, its screen identifier, which scanStartConditions reads with
            // getScreenIdentifier.
            currentLSF.addLine(lsfText.substring(3));
         }
         else if (temp == StopValue)

         {
            currentLSF = null;        // Close off the action....script dereferenced
         }
         else if (temp == ActionValue)
         {

            // A second ACTION line reuses the existing list, so actions from every action block
            // end up in one list.
            if (actionList == null)
            {

               actionList = new LSFActionList();
            }

            currentLSF = null;
         }
         else if (temp == GlobalValue)
         {
            // A GLOBAL line starts a fresh global block and makes it the current script, so the
            // command lines that follow go into it until a STOP, START or ACTION line. A later
            // GLOBAL line replaces the earlier block.
            globalScript = new LSFScript();       // GLOBAL action
            currentLSF = globalScript;
         }

         else
         {                                 // No recognizable value
              // Any type code outside 0 to A ends the parse with a parser_1 response.
              result = false;
              traceObject.log("LSFParser " +
                                "breakdownLSFBuffer() : " +
                                "Bad line value in LSF: \n " +
                                lsfText.charAt(0));


              rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                        msgObject.getText(action), userID,
                                           sysID, lsfPath);
              errorFound = false;
              break;

         }

      } // for(i=0; i < lines; i++)

      if (result == false)
      {

         // On failure, all parsed state is dropped so no half-built actions or global block are
         // left behind.
         globalScript = null;
         currentLSF = null;
         actionList = null;

      }

      return result;

   } // end of breakdownLSFBuffer()

   private boolean scanStartConditions()

   {
      boolean result = false;
      LSFScript startSearchStrings;
      int  retries = 0;
      String searchString;

      // Each pass walks the action list once. A retry is counted only after a full pass in which
      // no START identifier matched. With 60 retries and a 500 ms sleep each, the waiting alone
      // comes to about 30 seconds, plus the time spent in screen searches and global actions.
      while ((retries < 60) && (!result) )
      {
          try {
                // Returns the actions in list order and then null once, after which the list
                // pointer is back at the start. Example: with actions A, B and C, the calls return
                // A, B, C, null, and the next pass begins again at A. An empty list throws
                // EmptyStackException. If no ACTION line created the list, the call on null is
                // also caught here. Both cases give a parser_2 response.
                startSearchStrings = actionList.getNextLSFAction();
          }
         catch (Exception emptyVector)
          {
             traceObject.log("LSFParser " +
                                   "scanStartConditions() : " +
                                   "No getNextLSFAction returned - empty\n ");

             rspObject.buildLiteralRsp(81, msgObject.getLiteral("parser_2"),
                                       msgObject.getText(action),
                                           userID, sysID, lsfPath);
             errorFound = true;
               break;

          }

         // A null here means every action was tried on this pass.
         if ( startSearchStrings != null )
            {

          try
            {

                searchString = startSearchStrings.getScreenIdentifier();

            }

          // setup error reporting if the fault can't be fixed

          catch (Exception invalidLSFRequest)
            {
               rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                          msgObject.getText(action), userID,
                                           sysID, lsfPath);
               traceObject.log("LSFParser : scanStartConditions() " +
                               "Empty action list vector - expected a START: line");
               errorFound = true;
               break;

            }

          // A null identifier means a START line carried no text after its prefix.
          if (searchString != null  )
            {
               // The wildcard identifier selects this action without reading the screen.
               if (searchString.equals(matchAny))       // wildcard identifier matches any screen
               {
                  result = true;
                  actionScript = startSearchStrings;
                  break;
               }

                // The first action whose identifier is found on the current screen becomes
                // actionScript. Earlier actions in the list take precedence.
                result = gsoECL.findString(searchString);
                if (result)
                 {
                  actionScript = startSearchStrings;
                  break;
                  }
            }
            else     // there was a blank line with start:
            {
               rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                          msgObject.getText(action), userID,
                                           sysID, lsfPath);
               traceObject.log("LSFParser : scanStartConditions() " +
                               "Empty action list vector - expected a START: line");
               errorFound = true;
               break;

            }

         }
         else

         {
          // When no action matched, the global block runs against the current screen before the
          // wait. If it fails, the scan ends at once; errorFound is set only if one of the global
          // steps recorded an error.
          if( scanGlobal() )    // all actions tried: run global defaults, then wait and retry
             {
              try
              {
                   Thread.sleep(500);
                  retries++;
              }
               catch (Exception sleepError)
              {
                   rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                          msgObject.getText(action), userID,
                                           sysID, lsfPath);
                  traceObject.log("LSFParser : scanStartConditions() " +
                                       "Sleep exception - duration 500");
                  errorFound = true;

                  break;

              }

             }
             else
                break;
         }

      }   // end of while loop

       // The parser_3 response is built only when no earlier step has already reported an error,
       // so each failure yields one response.
       if ( (!result) &&
            (!errorFound) )
          {
         traceObject.log("LSFParser doAction() - LOOK_FOR: failed, " +
                           "an initial looked for screen was not found.");
         rspObject.buildLiteralRsp(81, msgObject.getLiteral("parser_3"),
                             msgObject.getText(action), userID, sysID,
                                            lsfPath);
         errorFound = true;
          }

      return (result);

   } // end of scanStartConditions()

   // scanGlobal() - method that scans the script's global block for default actions
   // Types expected are 4,5,6 or A

   public boolean scanGlobal()
   {

      boolean result = true;

      String lsfText;


      // With no global block, or an empty one, this returns true, so callers carry on as if the
      // defaults had succeeded.
      if (globalScript == null || globalScript.size() == 0)
      {
         return (result);      // no globalScript defaults.
      }


      int lines = globalScript.size();
      int i;


      for (i = 0; i < lines; i++)    // traverse the global block
      {

         lsfText = globalScript.getNextScriptLine();

         if (lsfText == null)
          {             // at which point we'll break
             break;
          }

         char temp = lsfText.charAt(0);
          // Strips the three-character prefix kept by breakdownLSFBuffer.
          String text = lsfText.substring(3);


         if (temp == DatasendValue)
         {

            // Passing 2 seconds limits the wait for inhibited input to 4 polls of 500 ms. If input
            // stays inhibited the whole time, no key is sent but true is still returned.
            result = processSendKeys(text, 2);   // do not want infinite loop

            if (!result)
            {
               break;
            }

         }

         else if (temp == LookforValue)
         {

                // In the global block, type 5 takes a single look without waiting, just like type
                // 6. When the string is absent, the next line is read and discarded, and i++ keeps
                // the loop count in step. A not-found result is therefore not an error; it only
                // skips the one line that follows.
                result = processQuickLookScreen(text);
                if (!result)
                {
                    i++;
                    lsfText = globalScript.getNextScriptLine();  // advance to next line
                    result = true;          // not an error, not found just continue
                }
         }

         else if (temp == LookforqValue  )
         {

            result = processQuickLookScreen(text);


            if (!result)
            {
               i++;
               lsfText = globalScript.getNextScriptLine();  // advance to next line
               result = true;          // not an error, not found just continue

            }

         }

         else if (temp == PauseValue)
         {

            // Types 7, 8 and 9 have no branch in this loop, so such lines in the global block are
            // skipped silently.
            result = processPause(text);

            if (!result)
            {

               break;
            }

         }
       } // end of standard tokens loops /////////////////////////////////////////
      return (result);
   } // end of scanGlobal()

   public boolean doAction()
   {

      boolean result = true;
      String lsfText = null;
      // Drops the START identifier line, so the first line read below is the action's first
      // command.
      actionScript.removeScreenIdentifier();
      int i = 0;
      int lines = actionScript.size();

      // The loop stops at the first false result. Each break below exits with that result.
      while ((i < lines) && (result))    // traverse to end of this action
      {

            lsfText =  actionScript.getNextScriptLine();

         if (lsfText == null)
           {

              traceObject.log("LSFParser doAction() - Error : value for currentLSFLine : " + lsfText);
              result = false;
              rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                        msgObject.getText(action), userID,
                                           sysID, lsfPath);
              errorFound = true;
              break;


           }

         char temp = lsfText.charAt(0);
          String text = lsfText.substring(3);

         if (temp == DatasendValue)
         {

            // Reset before each send, so the check below covers only this send.
            sendAttempted = false;
            // waitForInputInhibited is 45, so this polls up to 90 times at 500 ms, about 45
            // seconds in all.
            result = processSendKeys(text, waitForInputInhibited);

            if (!result)
            {
               break;
            }

            // processSendKeys returns true even when input stayed inhibited on every poll. This
            // check turns that case into a parser_4 failure, unless a response was already built.
            if ((!errorFound) && (!sendAttempted))
             {              // means key could not be sent
                   rspObject.buildLiteralRsp(80,
                                 msgObject.getLiteral("parser_4"),
                                        msgObject.getText(action), userID,
                                           sysID);
                   errorFound = true;
                   result = false;
             }
         }

         else if (temp == LookforValue)
         {

            // This is the waiting search. It can take about 45 seconds and runs the global block
            // between attempts.
            result = processLookScreen(text);

            if (!result)
            {
               if (!errorFound)
               {
                 rspObject.buildLiteralRsp(81, msgObject.getLiteral(
                                                          "parser_5"),
                                    msgObject.getText(action), userID, sysID,
                                        String.valueOf(text), lsfPath);
                  errorFound = true;
               }

               break;
            }

         }

         else if ( temp == LookforqValue  )
         {

            result = processQuickLookScreen(text);

            if (!result)
            {
               // The skipped line is read here, and i is advanced here as well as at the end of
               // the loop, so a failed quick look moves i on by two.
               i++;
               lsfText = actionScript.getNextScriptLine();  // advance to next line
                    result = true;
            }
         }

         else if ( temp == ExpiredpwValue  )
         {

                // The result is negated: finding the expired-password text means
                // processQueryExpiredPW has already built a response, and the action stops with
                // false. If the text is absent, the action goes on.
                result = !processQueryExpiredPW(text);

                if (!result)
                {
                    break;
                }

         }

         else if ( temp == BadpwValue  )
         {

                result = !processQueryBadPW(text);

                if (!result)
                {
                    break;
                }

         }

         else if ( temp == BaduseridValue  )
         {


                result = !processQueryBadUser(text);
                if (!result)
                {
                    break;
                }

         }
         else if (temp == PauseValue)
         {

            result = processPause(text);

            if (!result)
            {
               break;
            }

         }
         else
         {
            // Any other type code, including 0 to 3, is not valid inside an action script.
            result = false;
            rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                       msgObject.getText(action), userID,
                                           sysID, lsfPath);
            errorFound = true;

            break;
         }
       i++;      // iteration through lines in action
      } // end of the while()

      return (result);
   }

   private boolean processSendKeys(String line, int delayCount)
   {

      boolean result = true;
       int count = 0;

       // delayCount is in seconds and is polled every half second. For example, 2 gives up to 4
       // polls, about 2 seconds. A delayCount of 0 skips the loop, so no send happens and true is
       // returned.
       while (count < (delayCount*2) )
       {
         if (!gsoECL.isInputInhibited())
         {

            sendAttempted = true;
            // Once input is not inhibited, the keys are sent exactly once and the loop is left,
            // whether or not the send worked.
            result = gsoECL.sendKeys(line);

            if (!result)
            {
                  // Keeps the ECL error details of the failed send for later use.
                  eclMsgText = gsoECL.getECLErrMsgText();
                    eclMsgNumber = gsoECL.getECLErrMsgNumber();
            }

            break;
         } else
         {  // give the host session a chance to recover
             try {
                count++;
                    Thread.sleep(500);
             } catch (Exception sleepExp)
             {

                result = false;
                rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                          msgObject.getText(action), userID,
                                           sysID, lsfPath);
                traceObject.log("LSFParser : processSendKeys() Sleep " +
                               "exception - duration 500");
                errorFound = true;

                break;
             }
             continue;
          }

       } // end of while loop

      return (result);
   }

   private boolean processLookScreen(String searchString)
   {

      boolean result = false;

     int attempts=0;                // there's an initial time out to wait for a screen
     int  sleeptimes = 0;


     try
     {
         // Waits half a second before the first search so the screen has time to change after a
         // preceding send.
         Thread.sleep(500);
     }
     catch (Exception sleepError)
     {
         rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                   msgObject.getText(action), userID, sysID,
                                           lsfPath);
         traceObject.log("LSFParser : processLookScreen() Sleep exception - duration 500");
         errorFound = true;
         return(false);
     }

      // There are up to waitLookFor outer attempts, each made of up to waitUpdate*2 searches
      // spaced 500 ms apart. With 15 and 3 that is 15 × 6 checks, about 45 seconds plus the
      // initial half second and any time spent in the global block.
      while ((attempts < waitLookFor)  && (!result))
       {

         sleeptimes = 0;

          while ((sleeptimes < (waitUpdate*2) && (!result)))
          {
               result = gsoECL.findString(searchString);

             if (!result)        // wait for a while, .5 sec. sleep
             {
                     try
                   {
                    sleeptimes++;
                    Thread.sleep(500);
                     }
                     catch (Exception sleepError)
             {
                        result = false;
                        traceObject.log("LSFParser processLookScreen() sleep failure");
                        rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                                  msgObject.getText(action), userID, sysID,
                                                      lsfPath);
                        traceObject.log("LSFParser : processLookScreen()" +
                                              " Sleep exception - duration 500");
                        errorFound = true;
                        break;
             }
             }
             else
             {
                  break;
             }


          }   // end of inner while

          if (!result)        // result must be false
          {
               // A failed sleep in the inner loop has already built a response, so no more
               // attempts are made.
               if(errorFound)
                 break;
               // Between attempts, the global block runs against the current screen. If it fails,
               // the search gives up early.
               boolean recurseResult = scanGlobal();
               if(!recurseResult)
               {
                   break;
               }
          }
          else
              break;
           // Incremented only after an attempt that failed, because a match breaks out first.
           attempts++;
      }

      return (result);
   }

   private boolean processQuickLookScreen(String searchString)
   {

      boolean result = false;

      // A single search with no waiting or retry.
      result = gsoECL.findString(searchString);

      return (result);
   }


   private boolean processQueryExpiredPW(String searchString)
      {
        boolean result = false;

        result = gsoECL.findString(searchString);
        if (result)
         {
            // The response key matches an entry in GsoHODSams, and code 99 marks an expired
            // password. Setting errorFound stops later steps from building a second response.
            rspObject.buildRsp(99,
                               "target_3270_expired_password",
                               sysID, userID);
                    errorFound = true;
            }

        return(result);
      }

   private boolean processQueryBadPW(String searchString)
    {
        boolean result = false;

        result = gsoECL.findString(searchString);
        if (result)
         {
            // The key matches an entry in GsoHODSams, and code 90 marks a wrong password.
            rspObject.buildRsp(90,
                               "target_3270_bad_password",
                               sysID, userID);
                    errorFound = true;
            }

        return(result);
     }

   private boolean processQueryBadUser(String searchString)
    {
        boolean result = false;

        result = gsoECL.findString(searchString);
        if (result)
         {
            // The key matches an entry in GsoHODSams, and code 91 marks a wrong userid.
            rspObject.buildRsp(91,
                               "target_3270_bad_userid",
                               sysID, userID);
                    errorFound = true;
            }

        return(result);
    }


   // processPause() - method to suspend the thread for the number of seconds given in the script line

   private boolean processPause(String str)
   {

      boolean result = true;
      int intVal = 0;
      Integer convert;

      try
      {
         // The text must be a plain decimal integer. Surrounding spaces or other characters cause
         // a NumberFormatException and a parser_1 response.
         convert = new Integer(str);
         // Each unit counts 950 ms, not a full second. For example, "2" sleeps 1900 ms. A negative
         // value makes Thread.sleep throw IllegalArgumentException, which the catch below reports
         // as an error.
         intVal = 950 * convert.intValue();
      }

      catch (NumberFormatException e)
       {
          result = false;
          rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                    msgObject.getText(action), userID,
                                           sysID, lsfPath);
          traceObject.log("LSFParser : processPause() integer conversion " +
                            "error - integer value " + str );
          errorFound = true;
          return(false);
      }

      // Sleep the thread for number of seconds in text

      if(result)
      {
          try
          {
             Thread.sleep(intVal);
          }
          catch (Exception sleepError)
          {
              rspObject.buildLiteralRsp(80, msgObject.getLiteral("parser_1"),
                                       msgObject.getText(action), userID,
                                           sysID, lsfPath);
              traceObject.log("LSFParser : processPause() Sleep exception -" +
                              " duration 950");
              errorFound = true;
              result = false;
          }
       }

      return (result);
   }

   /**
    * This flag is shared by every stage. It is set once a response has been built, and the checks
    * on !errorFound keep later steps from building a second one.
    */
   private boolean errorFound = false;
   /**
    * Stays null until breakdownLSFBuffer reads an ACTION line.
    */
   private LSFActionList actionList;
   private UTrace traceObject;
   private UMessage msgObject;
   private UResponse rspObject;
   private String sequence;

   /**
    * These codes are the first character of each script line. Values 0 to 3 shape the script into
    * blocks, and 4 to A are commands.
    */
   private final static char GlobalValue = '0';                 // Controls Global block entry
   private final static char ActionValue = '1';                 // Controls Action block entry
   private final static char StartValue = '2';                  // For splitting a file into actions
   private final static char StopValue = '3';                   // For splitting a file into actions
   private final static char DatasendValue = '4';              // Controls Datasend block entry
   private final static char LookforValue = '5';              // Controls Lookfor block entry
   private final static char LookforqValue = '6';             // Controls Lookforq block entry
   private final static char ExpiredpwValue = '7';            // Controls Expiredpassword block entry
   private final static char BadpwValue = '8';                // Controls Badpassword block entry
   private final static char BaduseridValue = '9';            // Controls Baduserid block entry
   private final static char PauseValue = 'A';                // Controls Pause block entry

   /**
    * Converted into polls at 500 ms, so 45 gives 90 polls.
    */
   private int waitForInputInhibited = 45;  // seconds to wait while input is inhibited
   private int waitForSessionConnect = 45;
   /**
    * Multiplied by waitUpdate, this sets the longest LOOK_FOR wait: 15 × 3 seconds.
    */
   private int waitLookFor = 15;  // number of 'looked for' attempts
   private int waitUpdate = 3;    // seconds of searching per 'looked for' attempt
   private boolean sendAttempted = false;   // marks whether or not a send was attempted (input not inhibited)

   // error handling fields

   private int eclMsgNumber;    // ECL error message number from the last failed send

   private String eclMsgText;  // 3270 ECL error message contents

   /**
    * Set by the last GLOBAL line of the buffer. It is null when the buffer has none or when
    * parsing failed.
    */
   private LSFScript globalScript;
   /**
    * Set only by scanStartConditions, which has to succeed before doAction reads this field.
    */
   private LSFScript actionScript;
   /**
    * A START identifier equal to this string matches whatever the host screen shows.
    */
   private final static String matchAny = "<<MatchAnyString>>";

}
