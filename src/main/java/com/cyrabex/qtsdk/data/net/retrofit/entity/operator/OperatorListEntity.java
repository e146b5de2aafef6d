/*
 * Wraps a list of OperatorEntity objects under opusers; the getter returns the stored list
 * reference itself, and toString prints each element through OperatorEntity.toString.
 */
package com.cyrabex.qtsdk.data.net.retrofit.entity.operator;

import java.util.List;

public class OperatorListEntity {
	/**
	 * Operator list
	 */
	private List<OperatorEntity> opusers;

	public List<OperatorEntity> getOpusers() {
		return opusers;
	}

	public void setOpusers(List<OperatorEntity> opusers) {
		this.opusers = opusers;
	}

	@Override
	public String toString() {
		return "OperatorListEntity{" +
			"opusers=" + opusers +
			'}';
	}
}
