/*
 * Per-fragment feature switches: EventBus is off by default and StateView is on, with a setter
 * only for the EventBus flag.
 */
package app.config;

public class ConfigFlags {
  public boolean eventBusEnabled;
  public boolean stateViewEnabled = true;

  public boolean getEventBusEnabled() {
    return eventBusEnabled;
  }

  public boolean getStateViewEnabled() {
    return stateViewEnabled;
  }

  public void setEventBusEnabled(boolean eventBusEnabled) {
    this.eventBusEnabled = eventBusEnabled;
  }
}
