package com.velvozo.model;

public interface UserRequestManager$OnBlockStatusChangedListener {
	public void onBlockStatusChanged();
}
