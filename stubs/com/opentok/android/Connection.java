// Stand-in for the OpenTok Android SDK's Connection (com.opentok.android), which no registry serves: one side's
// connection to a session. Open, because the project subclasses it for a dummy connection.
package com.opentok.android;

public class Connection {

  private final String connectionId;

  /** The creation time and data are taken for the constructor's shape; nothing here reads them. */
  public Connection(String connectionId, long creationTime, String data) {
    this.connectionId = connectionId;
  }

  public String getConnectionId() {
    return connectionId;
  }
}
