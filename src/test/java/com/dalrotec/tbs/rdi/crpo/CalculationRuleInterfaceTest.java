/*
 * Tests the repo calculation call end to end against a scripted counterparty, which holds one
 * canned reply and records every request it receives. One test checks both directions. The
 * answer's result groups must land in the RuleOutValue, including the per-custodian breakdown. The
 * request must carry the input converted to wire form. The other tests pin down when the call
 * returns null: invalid input is rejected before anything is sent, and an answer of the wrong
 * message type also gives null.
 */
package com.dalrotec.tbs.rdi.crpo;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.InputValue;
import com.dalrotec.tbs.rdi.entity.RuleOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class CalculationRuleInterfaceTest {

	/**
	 * Only speed and currency vary between tests. The rest is a fixed 7-day repo at rate 2 over
	 * two custodians. CDC carries amount, nominal volume and an 80 conversion ratio. SHCH carries
	 * only a clearing conversion ratio of 90, so each custodian exercises a different haircut
	 * field.
	 */
	private static InputValue input(int speed, String currency) {
		InputValue input = new InputValue();
		input.setSettlementSpeed(speed);
		input.setSettlementCurrency(currency);
		input.setRepoMaturity(7);
		input.setRepoRate(new BigDecimal("2"));
		input.setClngMethod(1);
		InputValue.Institution cdc = input.new Institution();
		cdc.setCustodianInstitutionCode("CDC");
		cdc.setAmount(new BigDecimal("1000000"));
		cdc.setNominalVolume(new BigDecimal("1200000"));
		cdc.setConversionPro(new BigDecimal("80"));
		InputValue.Institution shch = input.new Institution();
		shch.setCustodianInstitutionCode("SHCH");
		shch.setClngConversionPro(new BigDecimal("90"));
		input.setInstitutions(Arrays.asList(cdc, shch));
		return input;
	}

	@Test
	public void ruleWithInstitutions() throws Exception {
		// U202 is the message type this call accepts. Each result pairs an element id with the
		// value the code under test reads back into one getter.
		Message answer = reply("U202");
		answer.addGroup(result("10014", "7"));
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("48", "R007"));
		answer.addGroup(result("38", "1200000"));
		answer.addGroup(result("12086", "960000"));
		answer.addGroup(result("159", "383.56"));
		// The settlement-amount result nests one entry per custodian. The SHCH entry holds only
		// its code, so parsing must tolerate a custodian with no amounts.
		Group settlement = result("10289", "1000383.56");
		settlement.addGroup(entry(12048, "12049=CDC", "12084=1200000", "12085=960000", "12051=383.56", "12052=1000383.56"));
		settlement.addGroup(entry(12048, "12049=SHCH"));
		answer.addGroup(settlement);
		Counterparty server = new Counterparty(answer);

		// This goes through the overload that also takes a TimeOutParam; the other tests use the
		// two-argument form.
		RuleOutValue out = CalculationRuleInterface.getCalculation(server.session(), input(1, "CNY"),
				new TimeOutParam("NDM", "6"));

		assertEquals(7, out.getOppcupancyDays());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20261216"), out.getFirstSettlementDate());
		assertEquals("R007", out.getInstrument());
		assertEquals(new BigDecimal("1200000"), out.getTotalFaceValue());
		assertEquals(new BigDecimal("960000"), out.getTotalConversionNmVol());
		assertEquals(new BigDecimal("383.56"), out.getRepurchasesInterest());
		assertEquals(new BigDecimal("1000383.56"), out.getSettlementAmount());
		assertEquals(2, out.getInstitutions().size());
		// Custodians come back in the order of the answer's entries: CDC first, then SHCH.
		RuleOutValue.Institution cdc = out.getInstitutions().get(0);
		assertEquals("CDC", cdc.getCustodianInstitutionCode());
		assertEquals(new BigDecimal("1200000"), cdc.getCrossCustTotalNomianl());
		assertEquals(new BigDecimal("960000"), cdc.getCrossTotalConversionNmVol());
		assertEquals(new BigDecimal("383.56"), cdc.getCrossCustRepurchasesInterest());
		assertEquals(new BigDecimal("1000383.56"), cdc.getCrossSettlementAmount());
		assertEquals("SHCH", out.getInstitutions().get(1).getCustodianInstitutionCode());

		// The rate of 2 is sent as "0.02" and the ratio 80 as "0.8", so percentages are divided by
		// 100 on the way out. The SHCH clearing ratio of 90 goes out as "0.9" under its own
		// haircut name rather than HAIRCUT.
		Message request = server.request();
		assertEquals("1", element(request, "11143").getString(20021));
		assertEquals("CNY", element(request, "120").getString(20021));
		assertEquals("0.02", element(request, "44").getString(20021));
		Group term = element(request, "10316");
		assertEquals("7", term.getString(20021));
		Group cdcSent = term.getGroups(711).get(0);
		assertEquals("CDC", cdcSent.getString(12068));
		assertEquals("1000000", cdcSent.getString(973));
		assertEquals("1200000", cdcSent.getString(879));
		assertEquals("HAIRCUT", cdcSent.getGroups(887).get(0).getString(888));
		assertEquals("0.8", cdcSent.getGroups(887).get(0).getString(889));
		Group shchSent = term.getGroups(711).get(1);
		assertEquals("SHCHHAIRCUT", shchSent.getGroups(887).get(0).getString(888));
		assertEquals("0.9", shchSent.getGroups(887).get(0).getString(889));
	}

	@Test
	public void badSpeedOrLowerCaseCurrencyIsRefusedWithoutSending() {
		// A valid reply is ready, so any null below must come from input validation and not from
		// the answer.
		Counterparty server = new Counterparty(reply("U202"));

		// Speed 0 is refused, as is a lowercase currency. The empty request list shows both checks
		// run before a message is built or sent.
		assertNull(CalculationRuleInterface.getCalculation(server.session(), input(0, "CNY")));
		assertNull(CalculationRuleInterface.getCalculation(server.session(), input(1, "cny")));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		// The reply has a well-formed date, yet null is still expected. The message type is
		// checked before any result is read.
		Message answer = reply("U01");
		answer.addGroup(result("64", "20261216"));

		assertNull(CalculationRuleInterface.getCalculation(new Counterparty(answer).session(), input(1, "CNY")));
	}
}
