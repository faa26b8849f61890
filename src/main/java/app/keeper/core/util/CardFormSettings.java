package app.keeper.core.util;

/**
 * Settings of the card form; the form creates one and reads nothing from it.
 */
public final class CardFormSettings {
}
