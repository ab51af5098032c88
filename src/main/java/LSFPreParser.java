/*
 * Reads a logon script file line by line, checks each keyword against a fixed table and the
 * section it sits in, and hands the lines for the requested action, plus the GLOBAL section, to an
 * LSFScript buffer as short numeric tokens. preParseLSF opens the file and calls createLSFBuffer,
 * which runs each line through four steps in order. First the line is split into key and data.
 * Then the key is looked up, which sets keyIndex. Next the key is checked against section flags,
 * which sets keeper. If keeper is set, '@' mnemonics and '&' variables are rewritten and the line
 * is written. The first failure stops the run, fills the shared UResponse object and sets
 * errorFound.
 */
import java.io.BufferedReader;
import java.io.FileReader;

public class LSFPreParser
{
  /**
   * Only stores its arguments; no file is opened until preParseLSF. lsfBuf receives every kept
   * line. The errorFound argument seeds the flag that createLSFBuffer later reads to tell a
   * skipped line from a rejected one.
   */
  public LSFPreParser(String         action,
                      String         userID,
                      String         password,
                      String         newPW,
                      String         appl,
                      String         sysID,
                      String         lsfPath,
                      LSFScript      lsfBuf,
                      boolean        errorFound,
                      UTrace         traceObject,
                      UMessage       msgObject,
                      UResponse      rspObject,
                      String         sequence)
  {
    this.action = action;
    this.userID = userID;
    this.password = password;
    this.newPW = newPW;
    this.appl = appl;
    this.sysID = sysID;
    this.lsfPath = lsfPath;
    this.lsfBuf = lsfBuf;
    this.errorFound = errorFound;
    this.traceObject = traceObject;
    this.msgObject = msgObject;
    this.rspObject = rspObject;
    this.sequence = sequence;
  }

// PUBLIC
  public boolean preParseLSF()
  {
    boolean return_code = true;
    try
    {
      // FileReader uses the platform default charset. Any failure to open, such as a missing file
      // or a directory path, lands in the catch below.
      lsfBufFile = new BufferedReader(new FileReader(lsfPath)); // Open the lsf
    }                                                   // for reading.
    catch(Exception e)
    {
      // Code 80 marks a file that could not be opened, while 81 is used below for content errors.
      // The request's action, user, system and path are included so the message identifies the
      // request.
      rspObject.buildLiteralRsp(80,                     // set response object
                             msgObject.getLiteral("preparser_1"),
                             msgObject.getText(action),
                             userID,
                             sysID,
                             lsfPath);
      errorFound = true;                                // Set error flag
      traceObject.log("LSFPreParser preParseLSF() : LSF file not found");
      return false;
    }

    if(lsfBufFile == null)
    {
      return_code = false;

      rspObject.buildLiteralRsp(81,
                             msgObject.getLiteral("preparser_2"),
                             msgObject.getText(action),
                             userID,
                             sysID,
                             lsfPath);
      errorFound = true;
      traceObject.log("LSFPreParser preParseLSF() : LSF buffer is empty");
    }
    else
    {
      // All parsing and writing happens here, so the overall result is whatever createLSFBuffer
      // returns.
      return_code = createLSFBuffer();
    }

    return return_code;
  }

// PRIVATE
  private boolean createLSFBuffer()
  {
    boolean return_code = true;          // Method return code

    do
    {
      try
      {
        // readLine returns null at end of file, which also ends the do-while. An I/O error instead
        // reports code 80 and the last line number read successfully.
        currentLSFLine = lsfBufFile.readLine();
      }
      catch (Exception ioe)
      {
        return_code = false;

        rspObject.buildLiteralRsp(80,                         // set response object
                               msgObject.getLiteral("preparser_3"),
                               msgObject.getText(action),
                               userID,
                               sysID,
                               lsfPath);
        errorFound = true;                                    // Set error flag
        traceObject.log(new StringBuffer(
          "LSFPreParser : createLSFBuffer() IOEception reading LSF : \n       ")
            .append(lsfPath).append("\n        last good line read : ")
            .append(fileLineNum).toString() );

        break;
      }

      if (currentLSFLine != null)               // if not end of file
      {
        // Counts every physical line, including blank and comment lines, so the numbers in error
        // responses match the file as a user sees it.
        fileLineNum++;

        // A false result has two meanings. For a blank or ';' comment line errorFound is untouched
        // and the loop simply goes on. For a line with neither ':' nor '?' errorFound has been set
        // and the loop stops.
        if (getCurrentLSFLineFields() == false) // parse line
        {
          if(errorFound == true)
          {
            return_code = false;
            traceObject.log(new StringBuffer("                             line is invalid -")
                              .append(" invalid key : ").append(currentLSFLine).toString() );
            break;
          }
        }
        else  // process the line that was read
        {
          // Must run before isValidInContext and the converters, because it sets keyIndex, and
          // every parallel key table is read at that index.
          return_code = isValidKey();

          if (return_code == false)
          {
            traceObject.log(new StringBuffer("                             line is invalid -")
                              .append(" invalid key : ").append(currentLSFLine).toString() );
            break;
          }

          // Besides checking the section rules, this sets keeper, which decides whether the line
          // is written at all. Lines of other actions pass the checks but are dropped.
          return_code = isValidInContext();

          if (return_code == false)
          {
            break;
          }

          if (keeper == true)
          {
            // Mnemonics are converted before variables, so an '@' inside a substituted user ID or
            // password is never taken for a mnemonic.
            return_code = convertMnemonics();

            if (return_code == false)
            {
              break;
            }

            return_code = convertVars();

            if (return_code == false)
            {
              break;
            }

            return_code = processKeeper();

            if(return_code == false)
            {
              break;
            }
          }
        }
      }
    }
    while ( currentLSFLine != null );

    // The loop breaks on the first failure. Skipped lines leave the previous result in place, so
    // true comes back only when every keyword line passed.
    return return_code;
  }

  private boolean getCurrentLSFLineFields()
  {
    boolean return_code = true;
    int     index = -1,
            keyword_len = -1,
            data_ind = -1;

    // Trimming allows indented lines and removes trailing spaces from the data part.
    currentLSFLine = currentLSFLine.trim();

    // currentKey is cleared so no stale key from the previous line survives a skipped line.
    if(currentLSFLine.length()==0 || currentLSFLine.charAt(0)==';')
    {
      return_code = false;  // skip blanks and comment lines
      currentKey = null;
      return return_code;
    }

// Look for a ":" type keyword
    index = currentLSFLine.indexOf(delimiter1);

// If no ":" then look for a "?" type
    if(index == -1)
    {
      index = currentLSFLine.indexOf(delimiter2);

      if(index == -1)
      {
        traceObject.log(new StringBuffer("                             line is invalid -")
                              .append(" invalid key : ").append(currentLSFLine).toString() );
        currentKey = null;
        // Code 81 with the whole line is reported, because there is no key to show.
        rspObject.buildRsp(81,
                          "target_3270_lsf_bad_keyw",
                          currentLSFLine,
                          fileLineNum,
                          lsfPath);

        errorFound = true;
        return_code = false;
      }
      else
      {
        // The key keeps its delimiter, and the data starts one character after it. For "LOOK_FOR?
        // ABC", index is 8, the key is "LOOK_FOR?" and the data starts at 10, giving "ABC".
        keyword_len = index + 1;
        currentKey = currentLSFLine.substring(0, keyword_len);
        data_ind = keyword_len + 1;

        if (currentLSFLine.length() <= data_ind)
        {
          currentData = null;
        }
        else
        {
          currentData = currentLSFLine.substring(data_ind, currentLSFLine.length());
        }
      }
    }
    else
    {
      // For "LOOK_FOR: READY", index is 8, keyword_len is 9, the key is "LOOK_FOR:", data_ind is
      // 10 and the data is "READY". The one character right after the colon is always skipped, so
      // "LOOK_FOR:X" (length 10) yields null data.
      keyword_len = index + 1;
      currentKey = currentLSFLine.substring(0, keyword_len);
      data_ind = keyword_len + 1;

      if (currentLSFLine.length() <= data_ind)
      {
        currentData = null;
      }
      else
      {
        currentData = currentLSFLine.substring(data_ind, currentLSFLine.length());
      }
    }
    return return_code;
  }

  private boolean isValidKey()
  {
    boolean return_code = true;

    // Linear search with an exact, case-sensitive match that includes the delimiter. keyIndex is a
    // field and stays at the matching slot, or reaches numValidKeys when there is no match.
    for (keyIndex = 0; keyIndex < numValidKeys; keyIndex++)
    {
      if (currentKey.compareTo(LSFKeyStrings[keyIndex]) == 0)
      {
        break;
      }
    }

    if (keyIndex >= numValidKeys)
    {
      return_code = false;

      rspObject.buildRsp(81,
                         "target_3270_lsf_bad_keyw",
                         currentKey,
                         fileLineNum,
                         lsfPath);
      errorFound = true;
    }

    return return_code;
  }

  private boolean isValidInContext()
  {
    boolean return_code = true;

    // Only keys flagged in LSFKeyHasStringData must carry data. START is the exception: with no
    // data it is given matchAny instead of being rejected.
    if((LSFKeyHasStringData[keyIndex] == true) && (currentData == null))
    {
      if(LSFKeyTypes[keyIndex] == STARTtype)
      {
        currentData = matchAny; // a START without data matches any screen
      }
      else
      {
        // preparser_4 is reported for a data-requiring key with nothing after it, together with
        // the line number.
        rspObject.buildLiteralRsp(81,
                               msgObject.getLiteral("preparser_4"),
                               msgObject.getText(action),
                               userID,
                               sysID,
                               String.valueOf(fileLineNum),
                               lsfPath);
        errorFound = true;
        return_code = false;
      }
    }
    else if(endfileDone == true)
    {
      // After END_FILE has been seen, any further keyword line fails. The END_FILE line itself
      // passes, because the flag is set later, in processSectionType.
      return_code = false;

      rspObject.buildRsp(81,
                         "target_3270_lsf_eof_line",
                         currentLSFLine,
                         fileLineNum,
                         lsfPath);
      errorFound = true;
      traceObject.log("                             line is invalid - END_FILE not at end of LSF");
    }

    if(return_code == false)
    {
      return return_code;
    }

    // Every value in LSFKeyTypes is one of these five constants, so one branch always runs and
    // sets keeper.
    switch (LSFKeyTypes[keyIndex])
    {
      case SECTIONtype:
        return_code = processSectionType();
        break;

      case STARTtype:
        return_code = processStartType();
        break;

      case STOPtype:
        return_code = processStopType();
        break;

      case OPERATIONtype:
        return_code = processOperationType();
        break;

      case QUERYtype:
        return_code = processQueryType();
        break;
    }
    return return_code;
  }

  private boolean convertMnemonics()
  {
    boolean return_code = true;
    int     mccount = 0,
            mcind = 0,
            currindex = -1,
            incrementVal = mnemLen;
    String  convertedVal = null;

    // Keys without string data are left as they are, even if they contain '@'.
    if(LSFKeyHasStringData[keyIndex] == true)
    {
      currindex = 0;

      while (currindex != currentData.length())
      {
        // Finds the next '@' at or after currindex. Literal text before it is copied first, and
        // currindex moves up to the '@'.
        mcind = currentData.indexOf(mnemicIndicator, currindex);

        if(mcind >= 0) // Is there a mnemonic value?
        {
          if(mcind > currindex)
          {
            if(convertedVal == null)
            {
              convertedVal = currentData.substring(currindex, mcind);
            }
            else
            {
              convertedVal = convertedVal.concat(currentData.substring(currindex, mcind));
            }

            currindex = currindex + (mcind - currindex);
          }

          // "@@" keeps a single '@': one character is copied and two are consumed. For example,
          // "a@@b" becomes "a@b".
          if(currentData.regionMatches(mcind, MnemonIgnoreVal, 0, mnemLen))  // Leave cur
          {
            if(convertedVal == null)                                         // character as
            {                                                                // it is with 1
              convertedVal = currentData.substring(currindex, currindex + mnemLen - 1); // less occurrence
            }
            else
            {
              convertedVal = convertedVal.concat(
                                currentData.substring(currindex, currindex + mnemLen - 1));
            }
            currindex += mnemLen;
            continue;
          }

          // "@A" and "@S" begin four-character codes such as "@A@Q", so the table comparison uses
          // 4 characters instead of 2.
          if((currentData.regionMatches(mcind, MnemonPrefix1, 0, mnemLen))||
              (currentData.regionMatches(mcind, MnemonPrefix2, 0, mnemLen)))
          {
            incrementVal = 2 * mnemLen;  // Prefixed mnemonics are 4 bytes long
          }
          else incrementVal = mnemLen;

          // The table is searched in order and the first entry whose first incrementVal characters
          // match wins. For example, "@A@Q" matches slot 3 and yields "[attn]".
          for (mccount=0;mccount<NumOfMnemonics;mccount++)
          {
            if (currentData.regionMatches(currindex, EHLLAPIMnemonics[mccount], 0, incrementVal))
            {
               break;                           // break when we find the mnemonic
            }
          }

          if (mccount < NumOfMnemonics)          // OK, we found one, now process it
          {
            if(convertedVal == null)
            {
              convertedVal = ECLMnemonics[mccount].substring(0);
            }
            else
            {
              convertedVal = convertedVal.concat(ECLMnemonics[mccount].substring(0));
            }
          }
          else
          {
            // An unknown code is dropped from the output rather than failing the line. Only a
            // trace entry records it.
            currindex += incrementVal;
            traceObject.log("                         Unsupported EHLLAPI mnemonic ");
            continue;
          }
          currindex += incrementVal;
        }                                      // if no mnemonic occurs in
        else                                   // currentData then keep the
        {                                      // unparsed portion of Data

          // When there are no more '@' characters, the rest of the data is copied. If no '@' was
          // ever found, currindex is still 0, convertedVal stays null and currentData is
          // unchanged.
          if(currindex > 0)
          {
            convertedVal = convertedVal.concat(
                              currentData.substring(currindex, currentData.length()));
          }

          break;
        }
      }
    }

  // if we have converted anything, then replace the current data
    if(convertedVal != null)
    {
      currentData = convertedVal;
    }

    return return_code;
  }

  /**
   * Replaces '&' variable names in currentData with the request's values and reports an unknown
   * name as an error. For example, with userID "U1", "&USERID[enter]" becomes "U1[enter]": the
   * name matches slot 0, seven characters are consumed and the rest is copied.
   */
  private boolean convertVars()
  {
    boolean return_code = true;
    int     vcount = 0,
            vcind = 0,
            incrementVal = 0,
            currindex = -1;
    String  varStr,
            convertedVal = null;

    if(LSFKeyHasStringData[keyIndex] == true)
    {
      currindex = 0;

      while (currindex != currentData.length())
      {
        vcind = currentData.indexOf(varIndicator, currindex);

        if(vcind >= 0) // Is there a variable value?
        {
          if(vcind > currindex)
          {
            if(convertedVal == null)
            {
              convertedVal = currentData.substring(currindex, vcind);
            }
            else
            {
              convertedVal = convertedVal.concat(currentData.substring(currindex, vcind));
            }

            currindex = currindex + (vcind - currindex);
          }

          // "&&" keeps a single '&' and consumes two characters (varLen and mnemLen are both 2).
          if(currentData.regionMatches(vcind, VarIgnoreVal, 0, mnemLen)) // Leave one
          {                                                              // occurrence of
            if(convertedVal == null)                                     // the doubled
            {                                                            // character
              convertedVal = currentData.substring(currindex, currindex + varLen - 1);
            }
            else
            {
              convertedVal = convertedVal.concat(
                                currentData.substring(currindex, currindex + varLen - 1));
            }
            currindex += mnemLen;
            continue;
          }

          // Each name is compared over its own length, so the match is by prefix: "&SYSA" matches
          // "&SYS" and leaves "A" as literal text.
          for(vcount=0;vcount<NumOfVars;vcount++)
          {
            varStr = SubVars[vcount];
            incrementVal = varStr.length();

            if (currentData.regionMatches(currindex, SubVars[vcount], 0, incrementVal))
            {
               break;                           // break if we find a variable name
            }
          }

          // An unknown '&' name fails the whole line with preparser_5 and the line number, unlike
          // an unknown mnemonic, which is only traced.
          if (vcount >= NumOfVars)         // unknown substitution variable encountered!!!
          {

            return_code = false;
            rspObject.buildLiteralRsp(81,
                                   msgObject.getLiteral("preparser_5"),
                                   msgObject.getText(action),
                                   userID,
                                   sysID,
                                   String.valueOf(fileLineNum),
                                   lsfPath);
            errorFound = true;
            break;
          }

          // The index of the matched name picks the value. The case constants follow the order of
          // SubVars, so "&PTKTPW" inserts password and "&SYS" inserts sysID.
          switch (vcount)
          {
            case USERID:
              if (convertedVal==null) convertedVal = userID;
              else convertedVal = convertedVal.concat(userID);
            break;

            case PASSWORD:
              if (convertedVal==null) convertedVal = password;
              else convertedVal = convertedVal.concat(password);
            break;

            case SYSTEMID:
              if (convertedVal==null) convertedVal = sysID;
              else convertedVal = convertedVal.concat(sysID);
            break;

            case NEWPASSWORD:
              if (convertedVal==null) convertedVal = newPW;
              else convertedVal = convertedVal.concat(newPW);
            break;

            case APPLICATION:
              if (convertedVal==null) convertedVal = appl;
              else convertedVal = convertedVal.concat(appl);
            break;
          }

          currindex += incrementVal;
        }
        else                                   // if no variable occurs in
        {                                      // currentData then keep the unparsed portion
          if(currindex > 0)
          {
            convertedVal = convertedVal.concat(
                              currentData.substring(currindex, currentData.length()));
          }
          break;
        }
      }
    }

  // if we have converted anything, need to replace current data
    if(convertedVal != null)
    {
      currentData = convertedVal;
    }

    return return_code;
  }


  /**
   * Handles the section keys (VERSION, GLOBAL, the action names and END_FILE) using the section
   * flags, which persist across lines. Keys typed as sections that match none of the branches,
   * such as "REALM:" and "END:", pass with keeper false and change no state.
   */
  private boolean processSectionType()
  {
    boolean return_code = true;

    keeper = false;

    // Once any line has been kept, a later section key fails unless VERSION was already seen.
    if ((versionDone == false) && (linesAdded > 0))
    {
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_version",
                         currentKey,
                         fileLineNum,
                         lsfPath);
      errorFound = true;
      traceObject.log("                             line is invalid - " +
                      "Expected VERSION as first line of LSF");
    }
    else if(inStart == true)
    {
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_sec_i_str",
                         currentKey,
                         fileLineNum,
                         lsfPath);
      errorFound = true;
      traceObject.log("                             line is invalid - " +
                      "Section key found in START sequence");
    }
    else if (LSFKeys[keyIndex] == ACTION)
    {
      // Entering any action block clears inGlobal, so operation and query lines after it no longer
      // count as global.
      inAnAction = true;
      inGlobal = false;

      int colon = LSFKeyStrings[keyIndex].indexOf(delimiter1);  // Separate the keyword name

      // The key name before ':' is compared with the requested action, ignoring case. For example,
      // action "logon" selects "LOGON:", and the blocks of all other actions are parsed but not
      // kept.
      if (LSFKeyStrings[keyIndex].substring(0,colon).equalsIgnoreCase(action) != true)
      {                                                         // to see if
        inTheAction = false;                                    // its the
      }                                                         // desired
      else if (actionDone == true)                              // action
      {
        return_code = false;
        rspObject.buildRsp(81,
                           "target_3270_lsf_dup_act",
                           currentKey,
                           fileLineNum,
                           lsfPath);

        errorFound = true;
        traceObject.log("                             line is invalid - " +
                        "A duplicate action keyword was found");
      }
      else
      {
        inTheAction = true;
        actionDone = true;
        keeper = true;
      }
    }
    else if (LSFKeys[keyIndex] == GLOBAL)
    {
      // GLOBAL may appear at most once. Its header is kept as token "0:", and the lines after it
      // are kept through the inGlobal flag.
      if (globalDone == true)
      {
        return_code = false;                    // We only allow one global "0:" in each file
        rspObject.buildRsp(81,
                           "target_3270_lsf_dup_key",
                           currentKey,
                           fileLineNum,
                           lsfPath);
        errorFound = true;
      }
      else
      {
        globalDone = true;                      // otherwise set flag
        inGlobal = true;                        // and inform Parser
        keeper = true;
        inAnAction = false;
        inTheAction = false;
      }
    }

    else if (LSFKeys[keyIndex] == VERSION)
    {
      // VERSION may appear once and is never written, which is why its token slot holds "x".
      if (versionDone == true)
      {
        return_code = false;                    // We only allow one version in each file
        rspObject.buildRsp(81,
                           "target_3270_lsf_dup_key",
                           currentKey,
                           fileLineNum,
                           lsfPath);

        errorFound = true;
      }
      else
      {
        versionDone = true;                     // otherwise set flag
        keeper = false;
        inAnAction = false;
        inTheAction = false;
      }
    }
    else if (LSFKeys[keyIndex] == END_FILE)
    {
      // END_FILE is never written either; from here on, isValidInContext rejects any further
      // keyword line.
      endfileDone = true;                      // set flag
      keeper = false;
    }
    traceObject.log("                             leaving processSectionType: result - " + return_code);
    return return_code;
  }

  private boolean processStartType()
  {
    boolean return_code = true;

    // keeper starts false, so a START that fails the checks is never written.
    keeper = false;                             // if an error occurs we won't write to file

    // START is allowed only inside an action block, and START blocks cannot nest. A START of
    // another action still sets inStart, so its STOP pairs correctly.
    if (inAnAction == false)
    {
      return_code = false;
      rspObject.buildRsp(81,                    // Set response object
                         "target_3270_lsf_str_o_sec",
                         currentKey,
                         fileLineNum,
                         lsfPath);
      errorFound = true;                        // Flag an error
    }
    else if (inStart == true)
    {
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_str_i_str",
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }
    else
    {
      inStart = true;

      if(inTheAction == true)
      {
        keeper = true;
      }
    }
    return return_code;
  }

  private boolean processStopType()
  {
    boolean return_code = true;

    keeper = false;

    // STOP must close an open START. It is kept only when it belongs to the requested action.
    if (inStart == false)
    {
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_stp_o_str",
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }
    else
    {
      inStart = false;

      if(inTheAction == true)
      {
        keeper = true;
      }
    }
    return return_code;
  }

  private boolean processOperationType()
  {
    boolean return_code = true;

    keeper = false;

    // An operation inside a START is kept only for the requested action. Inside an action but
    // outside a START it fails. Under GLOBAL it is kept, and before any section it fails.
    if (inStart == true)
    {
      if(inTheAction == true)
      {
        keeper = true;
      }
    }
    else if (inAnAction == true)
    {
      // Reports an operation that sits in an action block but outside any START.
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_op_act_str",
                         currentKey,
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }
    else if(inGlobal == true)
    {
      keeper = true;
    }
    else
    {
      // Reached before any GLOBAL or action header has been seen.
      return_code = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_op_glo_act",
                         currentKey,
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }
    return return_code;
  }

  private boolean processQueryType()
  {
  boolean result = true;

    keeper = false;

    // Same placement rules as operations, with query-specific response keys.
    if(inStart == true)
    {
      if(inTheAction == true)
      {
        keeper = true;
      }
    }
    else if(inAnAction == true)
    {
      result = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_qry_op_act_str",
                         currentKey,
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }
    else if(inGlobal == true)
    {
      keeper = true;
    }
    else
    {
      result = false;
      rspObject.buildRsp(81,
                         "target_3270_lsf_qry_bad_section",
                         currentKey,
                         fileLineNum,
                         lsfPath);

      errorFound = true;
    }

    return result;
  }

  private boolean processKeeper()
  {
    boolean result = true;
    String keywordLine = null;

    // An empty or missing data part writes the bare token. Otherwise the token and data are joined
    // with one space. For example, "DATA_SEND: abc" is written as "4: abc".
    if((currentData != null) && (currentData.length() != 0))
    {
      keywordLine = LSFKeyTokens[keyIndex].concat(" ");
      keywordLine = keywordLine.concat(currentData);
    }
    else
    {
      keywordLine = LSFKeyTokens[keyIndex].substring(0);
    }

    // linesAdded feeds the VERSION-first check in processSectionType.
    lsfBuf.addLine(keywordLine);
    linesAdded++;

    return result;
  }

  // Request data
  private String    action,
                    userID,
                    password,
                    newPW,
                    appl,
                    sysID,
                    lsfPath;

  /**
   * Set by every reported failure. createLSFBuffer reads it to stop on bad lines while skipping
   * blank and comment lines.
   */
  private boolean   errorFound = false;  // Keeps track of when we have an error

  // Imported Object References
  private UTrace    traceObject;
  private UMessage  msgObject;
  private UResponse rspObject;
  private LSFScript lsfBuf;
  private String    sequence;

  // LSF file access variables
  private BufferedReader lsfBufFile;
  /**
   * Per-line parse results. They are overwritten for each keyword line and read by the validation
   * and conversion steps.
   */
  private String         currentLSFLine,  // raw text from current line
                         currentKey,      // current keyword
                         currentData;     // current data
  /**
   * keyIndex is set by isValidKey and indexes LSFKeyStrings, LSFKeys, LSFKeyTypes, LSFKeyTokens
   * and LSFKeyHasStringData, which must all stay the same length (30) and in the same order.
   */
  private int            keyIndex,        // Index to current key in LSFKeys array
                         linesAdded,      // number of lines added to lsfScript object
                         fileLineNum;     // keeps track of current line # for error notification

  // Section flags
  private boolean versionDone = false,
                  globalDone = false,     // We can only have one global in a  file
                  actionDone = false,
                  endfileDone = false,
                  inSection = false,
                  inGlobal = false,
                  inAnAction = false,
                  inTheAction = false,
                  inStart = false,
                  keeper = false;

  // Key Identifiers
  private char delimiter1 = ':';
  /**
   * Keyword terminators: ':' is tried first and '?' only when a line has no ':'.
   */
  private char delimiter2 = '?';

  /**
   * Data given to a START line that has none, so it is written with this marker rather than empty.
   */
  private static final String matchAny = "<<MatchAnyString>>";

  // Define Valid Keys and Keywords
  private static final int numValidKeys = 30;
  /**
   * Spellings are matched exactly, including the trailing delimiter. numValidKeys must equal the
   * length of this array.
   */
  private static final String LSFKeyStrings[] =
  { "LOOK_FOR:",
    "DATA_SEND:",
    "PAUSE:",
    "QUERY_EXP_PW:",
    "QUERY_BAD_PW:",
    "QUERY_BAD_USER:",
    "LOOK_FOR?",
    "LOOK_FOR?:",
    "START:",
    "STOP:",
    "GLOBAL:",
    "LOGON:",
    "LOGOFF:",
    "CHANGEPW:",
    "LOGONC:",
    "VERSION:",
    "END_FILE:",
    "PTKT_DATA:",
    "PTKT_SEND:",
    "NEWP_DATA:",
    "NEWP_SEND:",
    "QUERY_EXPIRED_PW:",
    "QUERY_BAD_PTKT:",
    "LOOK__FOR:",
    "LOOK__FOR?",
    "LOOK__FOR?:",
    "END:",
    "END__FILE:",
    "ACTION:",
    "REALM:"
  };

  // for efficiency of coding
   private static final int VERSION     =  0;
   /**
    * These are keyword codes stored in LSFKeys, not positions in LSFKeyStrings. For example,
    * VERSION is 0 while slot 0 holds "LOOK_FOR:". LSFKeys maps the spelling variants, such as
    * "LOOK__FOR:" and the four action names, onto one code.
    */
   private static final int REALM       =  1;
   private static final int GLOBAL      =  2;
   private static final int ACTION      =  3;

   private static final int START       =  4;
   private static final int STOP        =  5;
   private static final int DATA_SEND   =  6;
   private static final int LOOK_FOR    =  7;

   private static final int LOOK_FORQ   =  8;
   private static final int QUERY_BAD_PW=  9;
   private static final int QUERY_EXP_PW= 10;
   private static final int QUERY_BAD_USER=11;

   private static final int PAUSE       = 12;
   private static final int END_FILE    = 13;

  // Describes the valid operations on each keyword
   private static final int LSFKeys[] = { LOOK_FOR,    DATA_SEND,    PAUSE,    QUERY_EXP_PW,
                                          QUERY_BAD_PW,QUERY_BAD_USER, LOOK_FORQ,LOOK_FORQ,
                                          START,       STOP,         GLOBAL,   ACTION,
                                          ACTION,      ACTION,       ACTION,
                                          VERSION,     END_FILE,     DATA_SEND,   DATA_SEND,
                                          DATA_SEND,  DATA_SEND,       QUERY_EXP_PW,QUERY_BAD_PW,
                                          LOOK_FOR,    LOOK_FORQ,       LOOK_FORQ,  STOP,
                                          END_FILE,    ACTION,          REALM
                                        };
   /**
    * These values fill LSFKeyTypes, which chooses the check that isValidInContext runs for each
    * key.
    */
   private static final int SECTIONtype     = 0;
   private static final int STARTtype       = 1;
   private static final int STOPtype        = 2;
   private static final int OPERATIONtype   = 4;
   private static final int QUERYtype       = 8;

  //  THIS ARRAY SPECIFIES THE VALID TYPE FOR EACH KEYWORD
   private static final int LSFKeyTypes[] =
   {OPERATIONtype,
    OPERATIONtype,
    OPERATIONtype,
    QUERYtype,
    QUERYtype,
    QUERYtype,
    OPERATIONtype,
    OPERATIONtype,
    STARTtype,
    STOPtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    OPERATIONtype,
    OPERATIONtype,
    OPERATIONtype,
    OPERATIONtype,
    QUERYtype,
    QUERYtype,
    OPERATIONtype,
    OPERATIONtype,
    OPERATIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype,
    SECTIONtype
   };

  // Tokens are substituted for the ASCII keywords for LSF
  private static final String GLOBALtoken       = "0:",
                              ACTIONtoken       = "1:",
                              STARTtoken        = "2:",
                              STOPtoken         = "3:",
                              DATA_SENDtoken    = "4:",
                              LOOK_FORtoken     = "5:",
                              LOOK_FORQtoken    = "6:",
                              QUERY_EXP_PWtoken = "7:",
                              QUERY_BAD_PWtoken = "8:",
                              QUERY_BAD_USERtoken="9:",
                              PAUSEtoken        = "A:",
                              END_FILEtoken     = "B:";

   /**
    * The tokens written to lsfBuf in place of the keyword text, one per LSFKeyStrings slot. The
    * "x" slots belong to keys whose keeper always stays false.
    */
   private static final String LSFKeyTokens[] =
   {LOOK_FORtoken,
    DATA_SENDtoken,
    PAUSEtoken,
    QUERY_EXP_PWtoken,
    QUERY_BAD_PWtoken,
    QUERY_BAD_USERtoken,
    LOOK_FORQtoken,
    LOOK_FORQtoken,
    STARTtoken,
    STOPtoken,
    GLOBALtoken,
    ACTIONtoken,
    ACTIONtoken,
    ACTIONtoken,
    ACTIONtoken,
    "x",
    END_FILEtoken,
    DATA_SENDtoken,
    DATA_SENDtoken,
    DATA_SENDtoken,
    DATA_SENDtoken,
    QUERY_EXP_PWtoken,
    QUERY_BAD_PWtoken,
    LOOK_FORtoken,
    LOOK_FORQtoken,
    LOOK_FORQtoken,
    STOPtoken,
    END_FILEtoken,
    ACTIONtoken,
    "x"
   };
   /**
    * Keys marked true must carry data (START excepted) and have mnemonic and variable conversion
    * applied.
    */
   private static final boolean LSFKeyHasStringData[] = { true,true,false,true,true,true,true,true,     // Keywords that expect string data
                                                     true,false,false,false,false,false,false,false, // that may include mnemonics
                                                     false,true,true,true,true,true,true,true,       // and substitution variables
                                                     true,true,false,false,false,false };
  // Describes the valid characters and corresponding mnemonics
  private static final String ECLMnemonics[] =
                             { "[enter]",    "[tab]",       "[clear]",     "[attn]",
                               "[backspace]","[backtab]",   "[down]",      "[left]",
                               "[right]",    "[cursel]",    "[up]",        "[delete]",
                               "[dup]",      "[eraseeof]",  "[erinp]",     "[fieldmark]",
                               "[pf1]",      "[pf2]",       "[pf3]",       "[pf4]",
                               "[pf5]",      "[pf6]",       "[pf7]",       "[pf8]",
                               "[pf9]",      "[pf10]",      "[pf11]",      "[pf12]",
                               "[pf13]",     "[pf14]",      "[pf15]",      "[pf16]",
                               "[pf17]",     "[pf18]",      "[pf19]",      "[pf20]",
                               "[pf21]",     "[pf22]",      "[pf23]",      "[pf24]",
                               "[bof]",      "[insert]",    "[newline]",
                               "[pa1]",      "[pa2]",       "[pa3]",
                               "[pageup]",   "[pagedn]",    "[reset]",
                               "[sysreq]",   "[test]"
                             };

  private static final String MnemonPrefix1 = "@A",
                              MnemonPrefix2 = "@S",
                              MnemonIgnoreVal = "@@";

 // NumOfMnemonics is the length of the ECLMnemonics array above
  private static final int mnemLen = 2,
                           NumOfMnemonics = 51;

  /**
   * Matched in order against the text at each '@'. The entry at each index converts to the
   * ECLMnemonics entry at the same index, and NumOfMnemonics must equal the length of both arrays.
   */
  private static final String EHLLAPIMnemonics[] =
                       { "@E",     "@T",      "@C",     "@A@Q",  // translates to keys mnemonic
                        "@<",      "@B",      "@V",     "@L",
                        "@Z",      "@A@J",    "@U",     "@D",
                        "@S@x",    "@F",      "@A@F",   "@S@y",
                        "@1",      "@2",      "@3",     "@4",
                        "@5",      "@6",      "@7",     "@8",
                        "@9",      "@a",      "@b",     "@c",
                        "@d",      "@e",      "@f",     "@g",
                        "@h",      "@i",      "@j",     "@k",
                        "@l",      "@m",      "@n",     "@o",
                        "@0",      "@I",      "@N",
                        "@x",      "@y",      "@z",
                        "@u",      "@d",      "@R",
                        "@A@H",    "@A@C"
                       };
  /**
   * Marks the start of a mnemonic code in string data.
   */
  private static final char mnemicIndicator = '@';

// Describes Substitution Variables that we support
  private static final int NumOfVars = 5,
                           varLen = 2;

  /**
   * Marks the start of a substitution variable name, and doubled ("&&") it stands for a literal
   * '&'.
   */
  private static final char varIndicator = '&';

  private static final String VarIgnoreVal = "&&";

  /**
   * Positions in SubVars, used as the case labels in convertVars.
   */
  private static final int USERID     =  0,
                           PASSWORD   =  1,
                           SYSTEMID   =  2,
                           NEWPASSWORD  =3,
                           APPLICATION  =4;

  /**
   * Names are matched by prefix in this order, and NumOfVars must equal the array length.
   */
  private static final String SubVars[] =  { "&USERID",
                                             "&PTKTPW",
                                             "&SYS",
                                             "&NEWPW",
                                             "&APPL"
                                           };
}
