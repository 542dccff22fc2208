package com.tordevan.welmeza.common.vo;

import java.io.Serializable;

/**
 * Base of the value objects: a status flag and the creation and modification times in epoch
 * milliseconds.
 */
public class GenericValueObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Protected, so subclasses may set these directly without the setters.
	 */
	protected int statusFlag;
	/**
	 * Epoch milliseconds fit a long, and an unset date reads as 0, the epoch itself.
	 */
	protected long dateCreated;
	protected long dateModified;

	public int getStatusFlag() {
		return statusFlag;
	}

	public void setStatusFlag(int statusFlag) {
		this.statusFlag = statusFlag;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public long getDateModified() {
		return dateModified;
	}

	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}
}
