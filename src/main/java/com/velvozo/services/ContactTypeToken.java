package com.velvozo.services;

import com.velvozo.model.Contact;

import java.util.Collection;

final class ContactTypeToken extends com.google.gson.reflect.TypeToken<Collection<Contact>> {


    final ContactTransferService service;
    ContactTypeToken(ContactTransferService service) {
        super();
        this.service = service;
    }
}
