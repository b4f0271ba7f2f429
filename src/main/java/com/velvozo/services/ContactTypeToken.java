package com.velvozo.services;

import com.velvozo.model.Contact;

import java.util.Collection;

final class ContactTypeToken extends com.google.a.c.a_2<Collection<Contact>> {


    final ContactTransferService service;
    ContactTypeToken(ContactTransferService service) {
        super();
        this.service = service;
    }
}
