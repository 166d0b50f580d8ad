/*
 * Tests reference number generation. A number is the prefix, an 8-character user part and an
 * 8-digit daily counter, with the counter kept in profile/number.txt under user.dir. The tests
 * point user.dir at a temporary folder, so each starts with no counter file. They also check that
 * the count restarts on a new day and that concurrent callers never get the same number.
 */
package com.dalrotec.tbs.rdi.crpo;

import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.util.FileUtil;
import com.dalrotec.tbs.rdi.util.ReferenceNumberUtils;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReferenceNumberInterfaceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String userDir;

	/**
	 * The counter file is resolved against user.dir. Redirecting it keeps tests from sharing or
	 * leaving behind a real counter, and the value is restored after each test so later tests see
	 * the original.
	 */
	@Before
	public void pointUserDirAtFolder() {
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", folder.getRoot().getPath());
	}

	@After
	public void restoreUserDir() {
		System.setProperty("user.dir", userDir);
	}

	@Test
	public void consecutiveNumbers() {
		// "user01" is padded with zeros to "user0100"; "xxABCDEFGH" keeps its last eight
		// characters. The counter starts at 10000001 and then gives 10000002, so one counter is
		// shared across users.
		assertEquals("QTuser010010000001", ReferenceNumberInterface.generateNumber("QT", "user01"));
		assertEquals("QTABCDEFGH10000002", ReferenceNumberInterface.generateNumber("QT", "xxABCDEFGH"));
	}

	@Test
	public void counterStartsAgainOnANewDay() {
		// The stored entry is keyed to an earlier day with count 10000042. A key that does not
		// match today makes the counter restart at 10000001.
		FileUtil.writeUTF(new File(folder.getRoot(), "profile/number.txt").getPath(), "20200101=10000042");

		assertEquals("QTuser010010000001", ReferenceNumberInterface.generateNumber("QT", "user01"));
	}

	@Test
	public void numbersTakenAtOnceStayUnique() throws Exception {
		// Two threads each take 100 numbers into a concurrent set. A size of 200 proves no number
		// was handed out twice.
		Set<String> numbers = ConcurrentHashMap.newKeySet();
		Runnable take = () -> {
			for (int i = 0; i < 100; i++) {
				numbers.add(ReferenceNumberUtils.onlyNumber());
			}
		};
		Thread other = new Thread(take);
		other.start();
		take.run();
		other.join();

		assertEquals(200, numbers.size());
	}
}
