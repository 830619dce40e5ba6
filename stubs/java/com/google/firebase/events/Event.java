// Stand-in for Firebase's events.Event: an event delivered to an EventHandler.
package com.google.firebase.events;

public final class Event<T> {
}
