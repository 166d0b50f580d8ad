/*
 * A runnable example that pairs the first-settlement-date call with the reference number
 * generator. It prints both results.
 */
package com.dalrotec.tbs.rdi.example;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;

import com.dalrotec.tbs.rdi.crpo.CalculationInterface;
import com.dalrotec.tbs.rdi.crpo.ReferenceNumberInterface;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.FieldNotFound;
import imix.Message;
import imix.client.core.ImixSession;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for the first settlement date on a session whose counterparty does the server's part:
 * the request's trade date (element 75) plus the settlement speed (element 63) in days.
 */
public class FirstSettlementDateExample {

	public static void main(String[] args) {
		// The session passes each request to answer, so no network or real server is involved.
		ImixSession session = new ImixSession(FirstSettlementDateExample::answer);
		// Speed 2 means the date printed is two calendar days after the trade date the call puts
		// in its request.
		Date firstSettlementDate = CalculationInterface.getCalculation(session, 2, "CNY");
		System.out.println("首次清算日: " + firstSettlementDate);
		// This uses the same counter file under user.dir that the reference number tests redirect,
		// so running it advances that day's count.
		System.out.println("参考编号: " + ReferenceNumberInterface.generateNumber("QT", "user01"));
	}

	private static Message answer(Message request) {
		try {
			String tradeDate = element(request, "75").getString(20021);
			int speed = element(request, "63").getInt(20021);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(DateUtil.getStrToDate("yyyyMMdd", tradeDate));
			// Calendar.add rolls over month and year ends, so adding the speed never gives an
			// invalid day.
			calendar.add(Calendar.DATE, speed);

			Message reply = reply("U202");
			reply.addGroup(result("64", DateUtil.formatDate("yyyyMMdd", calendar.getTime())));
			return reply;
		} catch (FieldNotFound e) {
			return null;
		}
	}
}
