/*
 * Builds a reply as newline-separated KEY=value lines, writes it to the client's output stream,
 * closes the input stream, and logs each reply line to the trace. The buildRsp overloads look up
 * message text by key in a resource bundle. The private buildResponse overloads cut that text at
 * its placeholders and put each value on its own STRING= or INTEGER= line. buildLiteralRsp instead
 * substitutes %1 to %5 in a LITERAL= line, and buildStatusRsp adds a STATUS= line. After each
 * send, focus returns to the frame and terminal of the session given to setAnchor.
 */
import com.ibm.eNetwork.beans.HOD.Screen;
import com.ibm.eNetwork.beans.HOD.Terminal;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Once a send closes a non-null input stream, toClient becomes null, and any later send is only
 * logged as not sent.
 */
class UResponse
{
   private static final String cr =
      "COPYRIGHT: 5648-A35 (C) COPYRIGHT EXAMPLE VENDOR " +
      "1998. OCO SOURCE MATERIALS - EXAMPLE VENDOR CONFIDENTIAL THE " +
      "SOURCE CODE FOR THIS PROGRAM IS NOT PUBLISHED OR " +
      "OTHERWISE DIVESTED OF ITS TRADE SECRETS, IRRESPECTIVE OF " +
      "WHAT HAS BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

   /**
    * input is kept only so closeSocket can close it; output is wrapped in a buffered PrintWriter
    * that sendResponse flushes; sequence prefixes every trace line.
    */
   UResponse(OutputStream output, 
             InputStream input, 
             UTrace traceObject,
             String sequence )
   {
      this.input = input;
      this.traceObject = traceObject;

      this.sequence = sequence;
      try
      {
	 // If the bundle cannot be found, SamsLoader stays null and getSams later returns each key
	 // unchanged as the message text.
	 SamsLoader = ResourceBundle.getBundle(SamsBundleName);
      }
      catch (MissingResourceException e)
      {
	 traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("Resource Bundle ")
                         .append(SamsBundleName)
                         .append(" NOT FOUND").toString());
      }
 
	 toClient = new PrintWriter
	    (new BufferedWriter(new OutputStreamWriter(output)));
   }

   //
   // Public methods to allow client to request server response
   //
   // rsp : return codes
   // msg : string response
   // int : integer response
   // 
  
   public void buildRsp( int retCode )
   {
      sendResponse(buildResponse( retCode ));
   }

   /**
    * sMsg is a bundle key, not text; getSams resolves it before formatting.
    */
   public void buildRsp( int retCode, String sMsg )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg) ));
   }

   public void buildRsp( int retCode, String sMsg, String sStr1 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sStr1 ));
   }

   public void buildRsp( int retCode, String sMsg, int  sInt1 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sInt1 ));
   }

   public void buildRsp( int retCode, String sMsg, String sStr1, String sStr2 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sStr1, sStr2 ));
   }

   public void buildRsp( int retCode, String sMsg, String sStr1, int  sInt1 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sStr1, sInt1 ));
   }

   public void buildRsp( int retCode, String sMsg, int  sInt1, String sStr1 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sInt1, sStr1 ));
   }

   public void buildRsp( int retCode, String sMsg, 
                         String sStr1, int  sInt1, String sStr2 )
   {
      sendResponse(buildResponse( retCode, getSams(sMsg), sStr1, sInt1, sStr2 ));
   }

   /**
    * Literal text is sent without any bundle lookup.
    */
   public void buildLiteralRsp( int retCode, String tempStr )
   {
      sendResponse(buildLiteralResponse( retCode, tempStr ));
   }

   public void buildLiteralRsp( int retCode, 
                                String tempStr, 
                                String sStr1 )
   {
      // Example: retCode 0, tempStr "Copy %1" and sStr1 "A" give "RETURNCODE=0\nLITERAL=Copy A\n";
      // a null sStr1 leaves %1 in place, because replace then returns its source unchanged.
      sendResponse(replace(buildLiteralResponse( retCode, tempStr ), "%1", sStr1 ));
   }

   public void buildLiteralRsp( int retCode, 
                                String tempStr, 
                                String sStr1,
                                String sStr2 )
   {
      // %1 is substituted before %2, and each pass runs over the whole reply, including the
      // RETURNCODE line.
      sendResponse(replace(replace(buildLiteralResponse( retCode,
                                                   tempStr),
                             "%1", sStr1 ),
                "%2", sStr2 ));
   }

   public void buildLiteralRsp( int retCode,
                                String tempStr, 
                                String sStr,
                                String sStr2,
                                String sStr3)
   {
      sendResponse(replace(replace(replace(buildLiteralResponse( retCode, tempStr), 
                                           "%1", sStr),"%2",sStr2), "%3", sStr3));
   }

   public void buildLiteralRsp( int retCode,
                                String tempStr, 
                                String sStr,
                                String sStr2,
                                String sStr3,
                                String sStr4)
   {
      sendResponse(replace(replace(replace(replace(buildLiteralResponse(retCode, tempStr), 
                                                   "%1", sStr),"%2",sStr2), "%3", sStr3),
                              "%4", sStr4));
   }

   public void buildLiteralRsp( int retCode,
                                String tempStr,
                                String sStr,
                                String sStr2,
                                String sStr3,
                                String sStr4,
                                String sStr5)
   {
      sendResponse(replace(replace(replace(replace(replace(buildLiteralResponse(retCode, tempStr), 
                                                           "%1", sStr),
                                                   "%2",sStr2), 
                                           "%3", sStr3),
                                   "%4", sStr4),
                                   "%5", sStr5));     
   }

   /**
    * Status text is sent exactly as given, with no lookup or substitution.
    */
   public void buildStatusRsp( int retCode, String tempStr )
   {
      sendResponse(buildStatusResponse( retCode, tempStr ));
   }

   /**
    * The anchor is read after every send, so it must be set before the build call whose reply
    * should restore focus.
    */
   public void setAnchor( SessionContainer session )
   {
      _anchor = session;
   }

   //
   //  Private methods to build response
   //
  
   private String buildResponse( int retCode )
   {
      StringBuffer retString = new StringBuffer();

      // Every reply begins with this line; retCode 4 gives "RETURNCODE=4\n".
      retString.append(new StringBuffer( "RETURNCODE=" ).append(Integer.toString( retCode )).append("\n").toString());

      return( retString.toString() );
   }

   private String buildResponse( int retCode, String sMsg )
   {
      StringBuffer retString = new StringBuffer();

      retString.append(buildResponse( retCode ));

      // A % after the first character means a placeholder was left in the text; this is logged
      // only, and the text is still sent as is.
      if (sMsg.indexOf("%") > 0)
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 1").toString());

      retString.append(new StringBuffer( "MESSAGE=" ).append(sMsg).append("\n").toString());

 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, String sMsg, String sStr )
   {
      StringBuffer retString = new StringBuffer();

      // The text is cut at the first %s, and the value goes on its own line. Example: code 4,
      // "Host not reached: %s" and "abc" give "RETURNCODE=4\nMESSAGE=Host not reached:
      // \nSTRING=abc\n".
      if (sMsg.indexOf("%s") > 0)
         retString.append(buildResponse( retCode, sMsg.substring(0, sMsg.indexOf("%s"))));
      else
      {
         // Without a %s after position 0, the whole text is sent and the error is logged, but the
         // STRING= line is still added.
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 2").toString());
         retString.append(buildResponse( retCode, sMsg));
      }

      retString.append(new StringBuffer( "STRING=" ).append(sStr).append("\n").toString());
 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, String sMsg, int sInt )
   {
      StringBuffer retString = new StringBuffer();

      // Same cut as the string case, using %u and an INTEGER= line.
      if (sMsg.indexOf("%u") > 0)
         retString.append(buildResponse( retCode, sMsg.substring(0, sMsg.indexOf("%u"))));
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 3").toString());
         retString.append(buildResponse( retCode, sMsg));
      }

      retString.append(new StringBuffer( "INTEGER=" ).append(String.valueOf( sInt )).append("\n").toString());
 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, 
                                 String sMsg, 
                                 String sStr1, 
                                 String sStr2 )
   {
      StringBuffer retString = new StringBuffer();

      // The placeholders must be adjacent. The cut keeps the first %s (index plus 2), so the
      // one-string overload strips it and adds sStr1 before sStr2 is appended; "Err %s%s" gives
      // MESSAGE=Err , then STRING=sStr1, then STRING=sStr2.
      if (sMsg.indexOf("%s%s") > 0)
         retString.append(buildResponse( retCode, 
                                   sMsg.substring(0, sMsg.indexOf("%s%s")+2),
                                   sStr1 ));
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 4").toString());
         retString.append(buildResponse( retCode, sMsg, sStr1 ));
      }

      retString.append(new StringBuffer( "STRING=" ).append(sStr2).append("\n").toString());
 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, 
                                 String sMsg, 
                                 String sStr, 
                                 int sInt )
   {
      StringBuffer retString = new StringBuffer();

      // Keeps the %s so the one-string overload emits sStr, then the integer follows.
      if (sMsg.indexOf("%s%u") > 0)
         retString.append(buildResponse( retCode, 
                                   sMsg.substring(0, sMsg.indexOf("%s%u")+2),
                                   sStr ));
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 5").toString());
         retString.append(buildResponse( retCode, sMsg, sStr ));
      }

      retString.append(new StringBuffer( "INTEGER=" ).append(String.valueOf( sInt )).append("\n").toString());
 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, 
                                 String sMsg, 
                                 int sInt, 
                                 String sStr )
   {
      StringBuffer retString = new StringBuffer();

      // Keeps the %u so the integer overload emits sInt, then the string follows.
      if (sMsg.indexOf("%u%s") > 0)
         retString.append(buildResponse( retCode, 
                                   sMsg.substring(0, sMsg.indexOf("%u%s")+2),
                                   sInt ));
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 6").toString());
         retString.append(buildResponse( retCode, sMsg, sInt ));
      }

      retString.append(new StringBuffer( "STRING=" ).append(sStr).append("\n").toString());
 
      return( retString.toString() );
   }

   private String buildResponse( int retCode, 
                                 String sMsg, 
                                 String sStr, 
                                 int sInt, 
                                 String sStr2 )
   {
      StringBuffer retString = new StringBuffer();

      // Adding 4 keeps "%s%u", so the string-and-integer overload emits the first two values
      // before sStr2 is appended.
      if (sMsg.indexOf("%s%u%s") > 0)
         retString.append(buildResponse( retCode, 
                                   sMsg.substring(0, sMsg.indexOf("%s%u%s")+4),
                                   sStr, sInt ));
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("ERROR: buildResponse 7").toString());
         retString.append(buildResponse( retCode, sMsg, sStr, sInt ));
      }

      retString.append(new StringBuffer( "STRING=" ).append(sStr2).append("\n").toString());
 
      return( retString.toString() );
   }

   /**
    * Any %1 to %5 markers in tempStr stay in the text until the callers' replace passes.
    */
   private String buildLiteralResponse( int retCode, String tempStr )
   {
      StringBuffer retString = new StringBuffer();

      retString.append(buildResponse( retCode ));
      retString.append(new StringBuffer( "LITERAL=" ).append(tempStr).append("\n").toString());
 
      return( retString.toString() );
   }

   /**
    * Replaces every occurrence of target, rescanning from the start after each change; the length
    * is fixed at 2 because every caller passes a two-character %n target.
    */
   private String replace( String source, String target, String replacement )
   {
      if (source == null || replacement == null)
         return source;

      int atPos;
      int lenTarget = 2;

      String retString = source;

      while((atPos = retString.indexOf(target)) != -1)
      {
         // The three branches all splice prefix, replacement and suffix; the first two just leave
         // out the empty side.
         if (atPos == 0)
         {
            retString = replacement +
                        retString.substring(atPos + lenTarget);
         }
         else if (atPos == retString.length() - lenTarget)
         {
            retString = retString.substring(0, atPos) +
                        replacement;
         }
         else
         {
            retString = retString.substring(0, atPos) +
                        replacement +
                        retString.substring(atPos + lenTarget);

         }
      }
      return retString;
   }

   private String buildStatusResponse( int retCode, String tempStr )
   {
      StringBuffer retString = new StringBuffer();

      retString.append(buildResponse( retCode ));
      retString.append(new StringBuffer( "STATUS=" ).append(tempStr).append("\n").toString());
 
      return( retString.toString() );
   }

   //
   // Get message text
   //
   
   private String getSams(String tokenName)
   {
      // The key itself becomes the text when the bundle or the key is absent; both cases are
      // logged.
      String msg = tokenName;
      if(SamsLoader != null)
      {
	 try
	 {
	    msg = SamsLoader.getString(tokenName);
	 }
	 catch (MissingResourceException e)
	 {
	    traceObject.log(new StringBuffer( String.valueOf(sequence) )
                            .append("MSG_RESOURCE ").append(tokenName)
                            .append(" NOT FOUND in Bundle.").toString());
	 }
      }
      else
      {
	 traceObject.log(new StringBuffer( String.valueOf(sequence) ).append("NULL Sams Bundle.").toString());
      }
      return(msg);
   }
      
   //
   // Send response and close socket
   //

   private void sendResponse( String doneString )
   {
      // A null toClient means an earlier send already closed the stream.
      if (toClient != null)
      {
         toClient.print( doneString );
         toClient.flush();
         // Closing comes after flush, so the whole reply is written before the input stream
         // closes.
         closeSocket();

         // Lines are logged after closing, each prefixed by sequence and "RESPONSE:  ";
         // StringTokenizer drops empty lines, so they are not logged.
         StringTokenizer st = new StringTokenizer( doneString, "\n" );

         for (int i = 0, nTokens = st.countTokens(); i < nTokens; i++)
         {
            traceObject.log(new StringBuffer( String.valueOf(sequence) )
                            .append("RESPONSE:  ").append(st.nextToken()).toString());

         }
      }
      else
      {
         traceObject.log(new StringBuffer( String.valueOf(sequence) )
                         .append("Response not sent. Socket already closed.").toString());
      }

      //
      // Set focus back to GsoHODFrame 
      //

      if (_anchor != null && _anchor.getSession() != null) { 

         // Focus is restored whether or not the reply was sent; the frame and the terminal are
         // each asked only when non-null.
         GsoHODFrame frame = _anchor.getSession().getFrame();
         Terminal    tn3270= _anchor.getSession().getTerminal();

         if ( frame != null )
            _anchor.getSession().getFrame().requestFocus();

         // The terminal is cast to Screen so focus can be requested on it.
         if ( tn3270 != null )
            ((Screen)_anchor.getSession().getTerminal()).requestFocus();

      }
   }

   /**
    * Attempts to close the socket to SaMS.
    */
   private void closeSocket()
   { 
      try 
      {
         // With a null input nothing closes, and toClient stays set.
         if(input == null)
         {
            return;
         }

         input.close();
         // toClient is cleared only after close succeeds.
         toClient = null;
      } 
       
      catch (Exception ioe) 
      {
         // Any exception is logged, not rethrown, so sendResponse still logs the reply and
         // restores focus.
         traceObject.log(new StringBuffer( String.valueOf(sequence) )
                         .append("EXCEPTION closing socket in UResponse: ")
                         .append(ioe).toString());
      }
   }

   //
   // Data Members
   //
    

   InputStream input;

   /**
    * Null after a successful close; sendResponse tests it.
    */
   PrintWriter toClient;

   String SamsBundleName = "GsoHODSams";

   /**
    * Null when the bundle could not be loaded.
    */
   ResourceBundle SamsLoader;

   UTrace traceObject;

   /**
    * Prepended to every trace line that this object writes.
    */
   String sequence;

   /**
    * Set by setAnchor; used after each send to restore focus.
    */
   SessionContainer _anchor;
}
