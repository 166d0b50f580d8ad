package com.dalrotec.tbs.rdi.example;

import com.dalrotec.tbs.rdi.crpo.CalculationInterface;
import com.dalrotec.tbs.rdi.crpo.ReferenceNumberInterface;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.FieldNotFound;
import imix.Group;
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
		ImixSession session = new ImixSession(FirstSettlementDateExample::answer);
		Date firstSettlementDate = CalculationInterface.getCalculation(session, 2, "CNY");
		System.out.println("首次清算日: " + firstSettlementDate);
		System.out.println("参考编号: " + ReferenceNumberInterface.generateNumber("QT", "user01"));
	}

	private static Message answer(Message request) {
		try {
			String tradeDate = null;
			int speed = 0;
			for (Group element : request.getGroups(20020)) {
				if ("75".equals(element.getString(20022))) {
					tradeDate = element.getString(20021);
				} else if ("63".equals(element.getString(20022))) {
					speed = element.getInt(20021);
				}
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(DateUtil.getStrToDate("yyyyMMdd", tradeDate));
			calendar.add(Calendar.DATE, speed);

			Message reply = new Message();
			reply.getHeader().setString(35, "U202");
			Group result = new Group(20024, 20026);
			result.setString(20026, "64");
			result.setString(20025, DateUtil.formatDate("yyyyMMdd", calendar.getTime()));
			reply.addGroup(result);
			return reply;
		} catch (FieldNotFound e) {
			return null;
		}
	}
}
