/*
 * Tests BbxCalculationRuleInterface.getCalculation. The first test checks both directions: the
 * request elements (20020 groups found by their 20022 id) built from a two-bond basket, and how a
 * U202 answer of 20024 results becomes a BbxCalOutputValue. The other tests expect null in two
 * cases: when the bond list is empty, with nothing sent, and when the answer has another MsgType.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.BbxCalInputValue;
import com.dalrotec.tbs.rdi.entity.BbxCalOutputValue;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;

import java.util.ArrayList;

import org.junit.Test;

public class BbxCalculationRuleInterfaceTest {

	/**
	 * Each bond has its own yield to maturity and exercise yield, so a swap of bonds or of the two
	 * yields shows up in the assertions.
	 */
	private static BbxCalInputValue basket() {
		BbxCalInputValue input = new BbxCalInputValue();
		input.setBondBasketCode("BSK01");
		input.setSettlementSpeed("1");
		input.setSettlementCurrency("CNY");
		input.setCalculateDate("20261215");
		input.getBondList().add(bond(input, "240001", "2.31", "2.45"));
		input.getBondList().add(bond(input, "240002", "2.52", "2.60"));
		return input;
	}

	private static BbxCalInputValue.BondInfo bond(BbxCalInputValue input, String code, String ytm, String exercise) {
		// generateBondInfo is called on the input, but the bond is not added to the list here;
		// basket() adds it to getBondList.
		BbxCalInputValue.BondInfo bond = input.generateBondInfo();
		bond.setBondCode(code);
		bond.setNetPrice("100.5");
		bond.setAmnt("1000000");
		bond.setAccruedInterest("0.12");
		bond.setYieldToMaturity(ytm);
		bond.setExerciseYield(exercise);
		return bond;
	}

	private static Group resultBond(String code, String ytm, String exercise) {
		// Answer bonds use the same tags the request uses: a 711 entry with 309 as the code, and
		// 887 stipulations with the type in 888 and the value in 889.
		Group bond = entry(711, "309=" + code, "810=100.5", "882=100.62", "879=1000000", "12028=1006200");
		bond.addGroup(entry(887, "888=YTM", "889=" + ytm));
		bond.addGroup(entry(887, "888=YIELD", "889=" + exercise));
		return bond;
	}

	private static String stip(Group bond, String type) throws FieldNotFound {
		// Returns the first stipulation of the given type, or null, so a missing YTM or YIELD
		// makes assertEquals fail against null.
		for (Group stip : bond.getGroups(887)) {
			if (type.equals(stip.getString(888))) {
				return stip.getString(889);
			}
		}
		return null;
	}

	@Test
	public void basketResultsAndBondsWithBothYields() throws Exception {
		Message answer = reply("U202");
		answer.addGroup(result("48", "BSK01"));
		answer.addGroup(result("10048", "100.62"));
		answer.addGroup(result("44", "100.5"));
		answer.addGroup(result("119", "2012400"));
		answer.addGroup(result("235", "2.42"));
		answer.addGroup(result("64", "20261216"));
		// The result coded 63 carries T+1 as its value and also holds the bond entries as nested
		// 711 groups; the test expects the bond list to be read from inside it.
		Group bonds = result("63", "T+1");
		bonds.addGroup(resultBond("240001", "2.31", "2.45"));
		bonds.addGroup(resultBond("240002", "2.52", "2.60"));
		answer.addGroup(bonds);
		Counterparty server = new Counterparty(answer);

		BbxCalOutputValue out = BbxCalculationRuleInterface.getCalculation(server.session(), basket());

		assertEquals("BSK01", out.getBondBasketCd());
		assertEquals("100.62", out.getBondBasketAllPrc());
		assertEquals("100.5", out.getBondBasketPrc());
		assertEquals("2012400", out.getBondBasketStlmntAmnt());
		assertEquals("2.42", out.getBondBasketYld());
		assertEquals("20261216", out.getStlmntDt());
		assertEquals("T+1", out.getStlmntSpdNm());
		assertEquals(2, out.getBondList().size());
		// Index 1 is checked so the assertions also show that the output keeps the bonds in answer
		// order.
		BbxCalOutputValue.BondCalResultInfo second = out.getBondList().get(1);
		assertEquals("240002", second.getBondCode());
		assertEquals("100.62", second.getAllPrc());
		assertEquals("1006200", second.getStlmntAmnt());
		assertEquals("2.52", second.getYldToMrty());
		assertEquals("2.60", second.getExrcsYld());

		Message request = server.request();
		// Each request element carries its value in 20021: the basket code under id 48, the speed
		// "1" under 63 and the currency under 120.
		assertEquals("BSK01", element(request, "48").getString(20021));
		assertEquals("1", element(request, "63").getString(20021));
		assertEquals("CNY", element(request, "120").getString(20021));
		// Element 11093 carries the calculate date as its own value and the bonds as nested 711
		// groups, each with accrued interest in 10321 and both yields as stipulations.
		Group sentBonds = element(request, "11093");
		assertEquals("20261215", sentBonds.getString(20021));
		Group sentFirst = sentBonds.getGroups(711).get(0);
		assertEquals("240001", sentFirst.getString(309));
		assertEquals("0.12", sentFirst.getString(10321));
		assertEquals("2.31", stip(sentFirst, "YTM"));
		assertEquals("2.45", stip(sentFirst, "YIELD"));
		assertEquals("2.60", stip(sentBonds.getGroups(711).get(1), "YIELD"));
	}

	@Test
	public void emptyBondListGivesNullWithoutSending() throws Exception {
		Counterparty server = new Counterparty(reply("U202"));
		BbxCalInputValue input = basket();
		// With an empty list the test expects null and no request at all, which
		// server.requests.size() confirms.
		input.setBondList(new ArrayList<BbxCalInputValue.BondInfo>());

		assertNull(BbxCalculationRuleInterface.getCalculation(server.session(), input));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() throws Exception {
		Message answer = reply("U01");
		// The answer has a usable 48 result but MsgType U01, so only the MsgType check can make
		// the call return null.
		answer.addGroup(result("48", "BSK01"));

		assertNull(BbxCalculationRuleInterface.getCalculation(new Counterparty(answer).session(), basket()));
	}
}
