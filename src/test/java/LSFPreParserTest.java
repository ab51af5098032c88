/*
 * Writes logon script text to temp files and runs LSFPreParser for one action with fixed user,
 * password and host values. The tests check either the token lines it leaves in LSFScript or the
 * answer UResponse writes into an in-memory stream. A last test checks that UMessage texts follow
 * the default locale.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.CleanupMode;
import org.junit.jupiter.api.io.TempDir;

/** The logon script rules of LSFPreParser and the answers UResponse builds from them. */
class LSFPreParserTest
{
	@TempDir(cleanup = CleanupMode.NEVER)
	static Path dir;
	static UTrace trace;
	static UMessage messages;

	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty answer and
	 * script.
	 */
	ByteArrayOutputStream answer = new ByteArrayOutputStream();
	LSFScript script = new LSFScript();

	@BeforeAll
	static void start()
	{
		trace = new UTrace(dir.resolve("test.trc").toString(), "test");
		messages = new UMessage(trace);
	}

	boolean preParse(String action, String lsf) throws Exception
	{
		// The hash code gives each script text its own file name.
		File file = dir.resolve(action + lsf.hashCode() + ".lsf").toFile();
		Files.writeString(file.toPath(), lsf);
		// Answers go to the byte stream; no input stream is needed here.
		UResponse rsp = new UResponse(answer, null, trace, "[t] ");
		return new LSFPreParser(action, "alice", "secret", "newer", "HOST", "HOST", file.getPath(), script,
				false, trace, messages, rsp, "[t] ").preParseLSF();
	}

	Vector lines()
	{
		Vector lines = new Vector();
		String line;
		while ((line = script.getNextScriptLine()) != null)
		{
			lines.addElement(line);
		}
		return lines;
	}

	@Test
	void keepsTheTokenLinesOfTheRequestedActionOnly() throws Exception
	{
		assertTrue(preParse("LOGON", "VERSION:\nGLOBAL:\nLOOK_FOR?: MORE\nLOGOFF:\nSTART: READY\nDATA_SEND: LOGOFF@E\nSTOP:\n"
				+ "LOGON:\n; a comment\nSTART:\nDATA_SEND: &USERID@T&&x@@@E\nQUERY_BAD_PW: BAD &PTKTPW\nSTOP:\nEND_FILE:\n"));
		// Each line is "token: text": GLOBAL lines are kept, the LOGOFF section and the comment
		// are dropped, an empty START becomes <<MatchAnyString>>, &USERID becomes alice, @T [tab],
		// && a single &, @@@E "@[enter]", and &PTKTPW becomes secret.
		assertEquals("[0:, 6: MORE, 1:, 2: <<MatchAnyString>>, 4: alice[tab]&x@[enter], 8: BAD secret, 3:]",
				lines().toString());
		// A successful preparse writes no answer.
		assertEquals("", answer.toString());
	}

	void assertRefused(String lsf, String answerStart) throws Exception
	{
		answer.reset();
		assertFalse(preParse("LOGON", lsf));
		assertTrue(answer.toString().startsWith(answerStart), answer.toString());
	}

	/**
	 * Each refusal answers 81 with a message number, the keyword and its line: an unknown keyword
	 * gives 53, a command outside a section 65 or 59, VERSION after a section 55, STOP without
	 * START 61, a new section before STOP 56, and text after END_FILE 54.
	 */
	@Test
	void keywordAndSectionRulesAnswer81WithKeywordAndLine() throws Exception
	{
		assertRefused("VERSION:\nLOGON:\nSTART: USERID:\nSEND_DATA: x\n",
				"RETURNCODE=81\nMESSAGE=53\nSTRING=SEND_DATA:\nINTEGER=4\nSTRING=");
		assertRefused("VERSION:\nDATA_SEND: x\n", "RETURNCODE=81\nMESSAGE=65\nSTRING=DATA_SEND:\nINTEGER=2\nSTRING=");
		assertRefused("VERSION:\nSTART: USERID:\n", "RETURNCODE=81\nMESSAGE=59\nSTRING=START:\nINTEGER=2\nSTRING=");
		assertRefused("LOGON:\nSTART: A\nDATA_SEND: x\nSTOP:\nVERSION:\n", "RETURNCODE=81\nMESSAGE=55\nSTRING=VERSION:\nINTEGER=5\n");
		assertRefused("VERSION:\nLOGON:\nSTOP:\n", "RETURNCODE=81\nMESSAGE=61\nINTEGER=3\n");
		assertRefused("VERSION:\nLOGON:\nSTART: A\nLOGOFF:\n", "RETURNCODE=81\nMESSAGE=56\nSTRING=LOGOFF:\nINTEGER=4\n");
		assertRefused("VERSION:\nLOGON:\nSTART: A\nSTOP:\nEND_FILE:\nLOGOFF:\n",
				"RETURNCODE=81\nMESSAGE=54\nSTRING=LOGOFF:\nINTEGER=6\n");
	}

	@Test
	void scriptErrorsAnswerWithTheirLiteral() throws Exception
	{
		assertFalse(preParse("LOGON", "VERSION:\nLOGON:\nSTART: A\nDATA_SEND: &PASSWORD\n"));
		assertTrue(answer.toString().contains("LITERAL=Emulator target - logon script file (LSF) error: The LOGON attempt "
				+ "for user alice to host system HOST failed : line 4 of the logon script file specified, "), answer.toString());
		assertTrue(answer.toString().contains("contains a substitution variable that is not valid."));
		answer.reset();
		assertFalse(preParse("LOGON", "VERSION:\nLOGON:\nSTART: A\nLOOK_FOR:\n"));
		assertTrue(answer.toString().contains("line 4 of the logon script file specified"), answer.toString());
		answer.reset();
		UResponse rsp = new UResponse(answer, null, trace, "[t] ");
		assertFalse(new LSFPreParser("LOGON", "alice", "p", "n", "H", "H", dir.resolve("none.lsf").toString(), script,
				false, trace, messages, rsp, "[t] ").preParseLSF());
		// A missing script file is a parameter error with return code 80 instead.
		assertTrue(answer.toString().startsWith("RETURNCODE=80\nLITERAL=Emulator target - parameter error:"), answer.toString());
	}

	@Test
	void textsComeInTheDefaultLocalesLanguage()
	{
		// The default locale is restored and the shared messages are rebuilt, so later tests get
		// texts in the original language.
		Locale before = Locale.getDefault();
		try
		{
			Locale.setDefault(Locale.FRENCH);
			assertEquals("Edition", new UMessage(trace).getText("KEY_EDIT"));
			Locale.setDefault(Locale.ENGLISH);
			assertEquals("Edit", new UMessage(trace).getText("KEY_EDIT"));
		} finally
		{
			Locale.setDefault(before);
			messages = new UMessage(trace);
		}
	}
}
