package com.velvozo.model;

class NoOpRunnable implements Runnable {
	
	final UserRequestManager manager;
	NoOpRunnable(final UserRequestManager manager) {
		this.manager = manager;
	}
	
	@Override
    public void run() {
    }
	
}
