/*
 * Gathers the refusal paths of every derivatives call in one place. Invalid input gives null
 * without sending, and an answer of the wrong message type gives null. The trading-group call is
 * the exception: a timeout or a malformed group value throws RuntimeError instead.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static com.dalrotec.tbs.rdi.drv.IbdMngngEntyRuleInterfaceTest.entity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.RdvInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdCalcInputValue;

import imix.Message;
import imix.RuntimeError;

import java.util.Date;

import org.junit.Test;

public class DrvRefusalTest {

	@Test
	public void unknownTypeOrBlankInstitutionGivesNullWithoutSending() {
		// The counterparty has a reply ready, so an empty request list at the end proves all three
		// refusals happen before sending.
		Counterparty server = new Counterparty(reply("U01"));
		// Only types "1" and "2" are handled, so "3" is refused.
		RdvInputValue swap = DrvCalculationRuleInterfaceTest.input("3");

		assertNull(DrvCalculationRuleInterface.getCalculation(server.session(), swap));
		// The first entity is valid. The second has a single-space institution code, which rejects
		// the whole list.
		assertNull(IbdMngngEntyRuleInterface.getIbdMngngEntyRule(server.session(),
				IbdMngngEntyRuleInterfaceTest.input(entity("100001", "T1"), entity(" ", "T2"))));
		// An empty counterparty institution code is refused.
		assertNull(IbdTxnStmntRuleInterface.getIbdTxnStmntRule(server.session(), IbdTxnStmntRuleInterfaceTest.input("")));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		// Calculation calls accept only U202 and query calls only U01. Each one is given the other
		// type, and the extra result in the U01 reply shows content does not rescue a wrong type.
		Message calculated = reply("U01");
		calculated.addGroup(result("48", "IBD1Y"));
		Message queried = reply("U202");

		RdvInputValue swap = DrvCalculationRuleInterfaceTest.input("2");
		swap.setPeriod("1Y");
		swap.setValueDate(new Date());
		swap.setFstPerEffecDate(new Date());
		assertNull(DrvCalculationRuleInterface.getCalculation(new Counterparty(calculated).session(), swap));
		assertNull(IbdCalculationRuleInterface.getIbdCalculationRule(new Counterparty(calculated).session(),
				new IbdCalcInputValue()));
		assertNull(IbdMngngEntyRuleInterface.getIbdMngngEntyRule(new Counterparty(queried).session(),
				IbdMngngEntyRuleInterfaceTest.input(entity("100001", "T1"))));
		assertNull(IbdTxnStmntRuleInterface.getIbdTxnStmntRule(new Counterparty(queried).session(),
				IbdTxnStmntRuleInterfaceTest.input("200002")));
		assertNull(ParamRuleInterface.getParamRule(new Counterparty(queried).session(), ParamRuleInterfaceTest.input()));
		assertNull(IrsTcGroupRuleInterface.getParamRule(new Counterparty(queried).session(),
				IrsTcGroupRuleInterfaceTest.input(1001)));
	}

	/**
	 * Passing 5500 to the counterparty makes this call time out. Unlike the other calls, it throws
	 * rather than returning null.
	 */
	@Test(expected = RuntimeError.class)
	public void tradingGroupTimeoutThrows() {
		IrsTcGroupRuleInterface.getParamRule(new Counterparty(reply("U01"), 5500).session(),
				IrsTcGroupRuleInterfaceTest.input(1001));
	}

	@Test(expected = RuntimeError.class)
	public void tradingGroupValueWithoutCommaThrows() {
		Message answer = reply("U01");
		// The group value has an id but no comma before the has-accounts flag, and splitting it
		// fails with RuntimeError.
		answer.addGroup(IrsTcGroupRuleInterfaceTest.tradingGroup("1001", "利率互换一组"));

		IrsTcGroupRuleInterface.getParamRule(new Counterparty(answer).session(), IrsTcGroupRuleInterfaceTest.input(1001));
	}
}
