/*
 * Runs com.CCBMoniter as a separate Java process in target, with stub commands first on PATH and a
 * generated 启动服务.bat, then checks its output and the rewritten CustomerConfig.xml.
 */
package com;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

public class CCBMoniterTest {
	static String output;

	@BeforeClass
	public static void start() throws Exception {
		// Removing x first makes the script succeed once, printing 99999 lines to each stream,
		// then exit with 3 on later runs because x exists.
		Process process = new ProcessBuilder("sh", "-c", "cd target; rmdir x; cp ../stubs/*.xml .; echo 'mkdir x || exit 3; seq 99999; "
				+ "seq 99999 >&2' >启动服务.bat; PATH=../stubs:$PATH exec timeout 60 java -cp " + System.getProperty("java.class.path")
				+ " com.CCBMoniter").start();
		// Reads standard output only up to the first 非, then stops the process.
		output = new Scanner(process.getInputStream()).findWithinHorizon("(?s).*?非", 0);
		process.destroy();
		process.waitFor();
	}

	@Test
	public void restartsPlatform() {
		assertTrue(output.matches("(?s).*Value:0\n外联平台正常.*Value:3\n外联平台非"));
	}

	@Test
	public void resetsSettings() throws Exception {
		assertTrue(new Scanner(new File("target/CustomerConfig.xml"))
				.findWithinHorizon("GB2312(?s).*\n    <RESTART>0</RESTART>\n    <CERTPWD></CERTPWD>", 0) != null);
	}
}
