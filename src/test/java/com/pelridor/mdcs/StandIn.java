/*
 * Starts DsStandIn as a child Java process fed a temporary logins file and learns its port from
 * the first line the process prints. A background thread then collects every later output line, so
 * tests can wait with printed for the line logged for a request. close kills the process.
 */
package com.pelridor.mdcs;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs stubs/DsStandIn.java as a child process on a free loopback port, with the logins given.
 */
public class StandIn implements Closeable {
	public final int port;
	private final Process process;
	/**
	 * Copy-on-write because the drain thread appends while printed iterates.
	 */
	private final List<String> lines = new CopyOnWriteArrayList<String>();

	public StandIn(File folder, String logins) throws IOException {
		File loginsFile = File.createTempFile("logins", ".txt", folder);
		Files.write(loginsFile.toPath(), logins.getBytes(StandardCharsets.UTF_8));
		// The source path is relative, so tests must run from the project root; port 0 lets the
		// child pick a free port, and merged stderr makes a startup error show as the first line.
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/DsStandIn.java", "0", loginsFile.getPath())
				.redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		String first = out.readLine();
		if (first == null || !first.startsWith("DsStandIn listening on 127.0.0.1:")) {
			process.destroy();
			throw new IOException("the stand-in did not start: " + first);
		}
		port = Integer.parseInt(first.replaceAll(".*:(\\d+) .*", "$1"));
		// Keeps reading so the child never blocks on a full output pipe; as a daemon it does not
		// keep the test JVM alive.
		Thread drain = new Thread() {
			public void run() {
				try {
					for (String line; (line = out.readLine()) != null;) {
						lines.add(line);
					}
				} catch (IOException e) { }
			}
		};
		drain.setDaemon(true);
		drain.start();
	}

	/** Whether the stand-in prints a line holding the text within five seconds. */
	public boolean printed(String text) throws InterruptedException {
		// DsStandIn prints its line only after flushing the reply, so the line can arrive after
		// the client call returns; this polls every 20 ms for up to five seconds.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			for (String line : lines) {
				if (line.contains(text)) {
					return true;
				}
			}
		}
		return false;
	}

	public void close() {
		process.destroy();
	}
}
