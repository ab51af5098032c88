// Stand-in for a host system (not a 3270, 5250 or VT host): a small line-oriented logon host.
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * Start: java -cp target/classes LogonHost <port> <users file>
 * The users file has one user a line: "user password", with an optional third
 * word "expired". Each connection clears the screen (a form feed) and prompts
 * USERID: and PASSWORD:; at READY it takes PASSWORD <old> <new> and LOGOFF.
 */
public class LogonHost extends Thread
{
	private Socket socket;
	private String usersFile;

	LogonHost(Socket socket, String usersFile)
	{
		this.socket = socket;
		this.usersFile = usersFile;
	}

	public static void main(String[] args) throws IOException
	{
		serve(new ServerSocket(Integer.parseInt(args[0])), args[1]);
	}

	public static void serve(ServerSocket server, String usersFile) throws IOException
	{
		while (true)
		{
			new LogonHost(server.accept(), usersFile).start();
		}
	}

	public void run()
	{
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			String user = null;
			String[] entry = null;
			out.print("\fUSERID:");
			out.flush();
			String line;
			while ((line = in.readLine()) != null)
			{
				String[] words = line.trim().split(" +");
				String answer;
				if (user == null)
				{
					user = words[0];
					answer = "PASSWORD:";
				} else if (entry == null)
				{
					String[] found = find(user);
					if (found == null || !found[1].equals(words[0]))
					{
						answer = ((found == null) ? "INVALID USERID" : "INVALID PASSWORD") + "\nUSERID:";
					} else if (found.length > 2 && found[2].equals("expired"))
					{
						answer = "PASSWORD EXPIRED\nUSERID:";
					} else
					{
						entry = found;
						answer = "READY";
					}
					user = (entry == null) ? null : user;
				} else if (words[0].equals("LOGOFF"))
				{
					out.print("\nLOGGED OFF");
					out.flush();
					break;
				} else if (words[0].equals("PASSWORD") && words.length == 3)
				{
					answer = changePassword(usersFile, user, words[1], words[2]) ? "PASSWORD CHANGED" : "INVALID PASSWORD";
				} else
				{
					answer = "INVALID COMMAND";
				}
				out.print("\n" + answer);
				out.flush();
			}
			socket.close();
		} catch (IOException e)
		{
		}
	}

	private static synchronized Vector readUsers(String usersFile) throws IOException
	{
		Vector users = new Vector();
		BufferedReader reader = new BufferedReader(new FileReader(usersFile));
		String line;
		while ((line = reader.readLine()) != null)
		{
			if (line.trim().length() > 0)
			{
				users.addElement(line.trim().split(" +"));
			}
		}
		reader.close();
		return users;
	}

	private String[] find(String user) throws IOException
	{
		Vector users = readUsers(usersFile);
		for (int i = 0; i < users.size(); i++)
		{
			if (((String[]) users.elementAt(i))[0].equals(user))
			{
				return (String[]) users.elementAt(i);
			}
		}
		return null;
	}

	/** Changes a password in the users file when the old one is right. */
	private static synchronized boolean changePassword(String usersFile, String user, String oldPassword,
			String newPassword) throws IOException
	{
		Vector users = readUsers(usersFile);
		boolean changed = false;
		PrintWriter writer = new PrintWriter(new FileWriter(usersFile));
		for (int i = 0; i < users.size(); i++)
		{
			String[] entry = (String[]) users.elementAt(i);
			if (entry[0].equals(user) && entry[1].equals(oldPassword))
			{
				entry[1] = newPassword;
				changed = true;
			}
			writer.println(String.join(" ", entry));
		}
		writer.close();
		return changed;
	}
}
