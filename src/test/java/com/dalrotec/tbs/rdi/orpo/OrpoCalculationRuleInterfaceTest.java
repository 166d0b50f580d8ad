/*
 * Tests OrpoCalculationRuleInterface.getOrpoCalculation against a canned U202 report. Amounts and
 * rates come back as BigDecimal, days as int, and dates as Date parsed from yyyyMMdd. Bond prices,
 * accrued interest and yields are read from the underlying entry nested in the 193 result. The
 * request must carry the settlement speed and the repo term as elements, with the bond nested
 * under the term. A zero term stops the call before any send, and a reply of another message type
 * gives null.
 */
package com.dalrotec.tbs.rdi.orpo;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.orpo.ORPOCalculationInputValue;
import com.dalrotec.tbs.rdi.entity.orpo.ORPOCalculationOutputValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import java.math.BigDecimal;

import org.junit.Test;

public class OrpoCalculationRuleInterfaceTest {

	/**
	 * repoMaturity is the only input that varies: 7 for a valid calculation, 0 to hit the guard.
	 */
	private static ORPOCalculationInputValue input(int repoMaturity) {
		ORPOCalculationInputValue input = new ORPOCalculationInputValue();
		input.setBondCode("240001");
		input.setSettlementSpeed(1);
		input.setRepoRate(new BigDecimal("1.9"));
		input.setRepoMaturity(repoMaturity);
		input.setFirstNetPrc(new BigDecimal("100.2"));
		input.setDueYield(new BigDecimal("2.05"));
		input.setAmnt(new BigDecimal("10000000"));
		return input;
	}

	private static Message answer(String msgType) {
		Message answer = reply(msgType);
		answer.addGroup(result("10014", "7"));
		// 10,000,000 × 100.32 / 100 = 10,032,000, the amount at the first full price. The test
		// only checks that the value is copied to the output.
		answer.addGroup(result("119", "10032000"));
		answer.addGroup(result("10289", "10036000"));
		answer.addGroup(result("48", "OR007"));
		answer.addGroup(result("44", "1.95"));
		answer.addGroup(result("64", "20261216"));
		// The due-date result also holds the bond entry, so one group carries both the date and
		// the prices.
		Group bonds = result("193", "20261223");
		Group bond = entry(711, "309=240001", "810=100.2", "10328=100.25", "882=100.32", "883=100.41",
				"10321=0.12", "10322=0.16");
		// Stipulation type Yield gives the first yield 2.1, and MATURITY gives the due yield 2.05.
		bond.addGroup(entry(887, "888=Yield", "889=2.1"));
		bond.addGroup(entry(887, "888=MATURITY", "889=2.05"));
		bonds.addGroup(bond);
		answer.addGroup(bonds);
		return answer;
	}

	@Test
	public void amountsDatesRateAndBondPrices() throws Exception {
		Counterparty server = new Counterparty(answer("U202"));

		ORPOCalculationOutputValue out = OrpoCalculationRuleInterface.getOrpoCalculation(server.session(), input(7));

		assertEquals(7, out.getOccupancyDays());
		assertEquals(new BigDecimal("10032000"), out.getFirstSettlementAmnt());
		assertEquals(new BigDecimal("10036000"), out.getDueSettlementAmnt());
		assertEquals("OR007", out.getInstrument());
		// The reply's rate 1.95 differs from the input's 1.9, which shows that the output rate
		// comes from the reply.
		assertEquals(new BigDecimal("1.95"), out.getRepoRate());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20261216"), out.getFirstSettlementDate());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20261223"), out.getDueSettlementDate());
		assertEquals("240001", out.getBondCode());
		assertEquals(new BigDecimal("100.2"), out.getFirstNetPrc());
		assertEquals(new BigDecimal("100.25"), out.getDueNetPrc());
		assertEquals(new BigDecimal("100.32"), out.getFirsrAllPrc());
		assertEquals(new BigDecimal("100.41"), out.getDueAllPrc());
		assertEquals(new BigDecimal("0.12"), out.getFirstAccrdIntrst());
		assertEquals(new BigDecimal("0.16"), out.getDueAccrdIntrst());
		assertEquals(new BigDecimal("2.1"), out.getFirstYield());
		assertEquals(new BigDecimal("2.05"), out.getDueYield());

		Message request = server.request();
		assertEquals("10", request.getString(10176));
		assertEquals("1", element(request, "63").getString(20021));
		// No element with id 44 may be sent, so the input repo rate stays out of the request.
		for (Group sent : request.getGroups(20020)) {
			assertNotEquals("44", sent.getString(20022));
		}
		Group term = element(request, "10316");
		assertEquals("7", term.getString(20021));
		// The bond entry hangs under the term element. Its 879 holds the amount, and its only
		// stipulation is MATURITY with the input due yield.
		Group bond = term.getGroups(711).get(0);
		assertEquals("240001", bond.getString(309));
		assertEquals("100.2", bond.getString(810));
		assertEquals("10000000", bond.getString(879));
		assertEquals("MATURITY", bond.getGroups(887).get(0).getString(888));
		assertEquals("2.05", bond.getGroups(887).get(0).getString(889));
	}

	@Test
	public void repoTermOfZeroGivesNullWithoutSending() {
		Counterparty server = new Counterparty(answer("U202"));

		assertNull(OrpoCalculationRuleInterface.getOrpoCalculation(server.session(), input(0)));
		// No request reached the Counterparty, so the zero term is rejected before sending.
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		assertNull(OrpoCalculationRuleInterface.getOrpoCalculation(new Counterparty(answer("U01")).session(),
				input(7)));
	}
}
