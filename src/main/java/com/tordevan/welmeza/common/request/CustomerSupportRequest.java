/*
 * Holds one customer support exchange: an id, the asker's name and email, the question and answer
 * text, two long values named for when the question was asked and answered, an int support type
 * and an enum naming the request kind. Getters and setters pass the values through untouched.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.CustomerSupportRequestType;

public class CustomerSupportRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed id that is null until set; the numeric fields below are primitives and default to 0
	 * instead.
	 */
	private Integer supportId;
	private String name;
	private String question;
	/**
	 * Primitive long, so it reads as 0 until set, and the same holds for answeredOn; a caller
	 * can't tell an unset value from a real 0.
	 */
	private long questionAskedOn;
	private String answer;
	private long answeredOn;
	private CustomerSupportRequestType customerSupportRequestType;
	private String email;
	/**
	 * A plain int kept apart from customerSupportRequestType; the two are stored independently and
	 * nothing here keeps them consistent.
	 */
	private int customerSupportType;

	public Integer getSupportId() {
		return supportId;
	}

	public void setSupportId(Integer supportId) {
		this.supportId = supportId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public long getQuestionAskedOn() {
		return questionAskedOn;
	}

	public void setQuestionAskedOn(long questionAskedOn) {
		this.questionAskedOn = questionAskedOn;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public long getAnsweredOn() {
		return answeredOn;
	}

	public void setAnsweredOn(long answeredOn) {
		this.answeredOn = answeredOn;
	}

	public CustomerSupportRequestType getCustomerSupportRequestType() {
		return customerSupportRequestType;
	}

	public void setCustomerSupportRequestType(CustomerSupportRequestType customerSupportRequestType) {
		this.customerSupportRequestType = customerSupportRequestType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getCustomerSupportType() {
		return customerSupportType;
	}

	public void setCustomerSupportType(int customerSupportType) {
		this.customerSupportType = customerSupportType;
	}

}
