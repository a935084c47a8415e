package app.core;

/**
 * What an approval request asks the user to allow; ConnectorWriteApproval asks for connector writes.
 */
public enum ApprovalKind {
    CONNECTOR_WRITE
}
