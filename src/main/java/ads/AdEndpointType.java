/*
 * Two endpoint kinds an ad source can report: client or server.
 */
package ads;

public enum AdEndpointType
{
    client,
    server;
}
