package ads

// The manager where Play services serve the ads: its privacy settings are the consent form, not the switch.
class AdManagerWithConsent : AdManager()
