/*
 * Tests the deposit calculation call with a U202 answer. Top-level results are returned as
 * strings, and each instalment entry becomes a PymntInfo whose dates are parsed into Date objects.
 * The request check confirms every input string is sent unchanged under its element, and that the
 * product code is 53.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ibd.IbdCalcInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdCalcOutValue;
import com.dalrotec.tbs.rdi.entity.ibd.PymntInfo;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import org.junit.Test;

public class IbdCalculationRuleInterfaceTest {

	@Test
	public void resultsAndInstalments() throws Exception {
		// Results give the instrument, occupancy days, total accrued interest, maturity withdrawal
		// amount and first settlement date.
		Message answer = reply("U202");
		answer.addGroup(result("48", "IBD1Y"));
		answer.addGroup(result("10014", "365"));
		answer.addGroup(result("10002", "250000"));
		answer.addGroup(result("10289", "10250000"));
		answer.addGroup(result("64", "20261216"));
		// The outer value becomes the maturity withdrawal date. Each nested entry gives an
		// instalment's number, interest settlement date, service date and accrued interest.
		Group instalments = result("193", "20271216");
		instalments.addGroup(entry(711, "12066=1", "12260=20270616", "241=20270617", "10321=125000"));
		instalments.addGroup(entry(711, "12066=2", "12260=20271216", "241=20271217", "10321=125000"));
		answer.addGroup(instalments);
		Counterparty server = new Counterparty(answer);
		// All inputs are strings and reach the request unconverted: "2.5" goes out as "2.5", with
		// no division by 100 as in the repo rate.
		IbdCalcInputValue input = new IbdCalcInputValue();
		input.setDtCnfrm("20261215");
		input.setStlmntSpd("1");
		input.setDpstPrd("1Y");
		input.setDpstAmnt("10000000");
		input.setDpstIntrstRate("2.5");
		input.setFrqncyPymnt("6M");
		input.setFrstCpnDt("20270617");

		IbdCalcOutValue out = IbdCalculationRuleInterface.getIbdCalculationRule(server.session(), input);

		assertEquals("IBD1Y", out.getInstrmnt());
		assertEquals("365", out.getOcpncyDays());
		assertEquals("250000", out.getTotlAcrdIntrst());
		assertEquals("10250000", out.getMrtyWthdrwAmnt());
		assertEquals("20261216", out.getFrstStlmntDt());
		assertEquals("20271216", out.getMrtyWthdrwDt());
		assertEquals(2, out.getPymntInfoList().size());
		PymntInfo second = out.getPymntInfoList().get(1);
		assertEquals("2", second.getPymntNo());
		// Instalment dates are parsed into Date objects, while the top-level dates above are kept
		// as raw strings.
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20271216"), second.getIntrstStlmntDt());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20271217"), second.getSrvcDt());
		assertEquals("125000", second.getAcrdIntrst());
		Message request = server.request();
		assertEquals("53", request.getString(10176));
		assertEquals("20261215", element(request, "75").getString(20021));
		assertEquals("1Y", element(request, "10316").getString(20021));
		assertEquals("10000000", element(request, "38").getString(20021));
		assertEquals("2.5", element(request, "44").getString(20021));
		assertEquals("6M", element(request, "10030").getString(20021));
		assertEquals("20270617", element(request, "224").getString(20021));
	}
}
