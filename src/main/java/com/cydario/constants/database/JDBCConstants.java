/*
 * JDBC URL prefixes, one constant per database vendor, each made of the standard "jdbc:" scheme
 * and a vendor subprotocol written in lower case with no trailing colon. The class has only
 * constants and no behaviour. Each prefix has a matching display-name constant in
 * AvailableDatabaseTypes, so the two classes together map a vendor choice to the start of its
 * connection URL.
 */
package com.cydario.constants.database;

public class JDBCConstants
{
    /**
     * Ingres, MySQL, SQL Server, Oracle and PostgreSQL are the five vendors that
     * AvailableDatabaseTypes offers as RDBMS choices; every prefix after these belongs to a vendor
     * that is named only as a constant there.
     */
    public static final String JDBC_INGRES = "jdbc:ingres";
    
    public static final String JDBC_MYSQL = "jdbc:mysql";
    
    /**
     * Paired with the display name "Microsoft SQL Server" in AvailableDatabaseTypes, whose wording
     * differs from this subprotocol.
     */
    public static final String JDBC_SQLSERVER = "jdbc:sqlserver";
    
    public static final String JDBC_ORACLE = "jdbc:oracle";
    
    public static final String JDBC_POSTGRESQL = "jdbc:postgresql";
    
    /**
     * From this prefix to the end of the class, the order matches the display-name constants in
     * AvailableDatabaseTypes, so a vendor added to one list has a clear place in the other.
     */
    public static final String JDBC_DERBY = "jdbc:derby";
    
    public static final String JDBC_MARIADB = "jdbc:mariadb";
    
    public static final String JDBC_DB2 = "jdbc:db2";

    public static final String JDBC_PROGRESS = "jdbc:progress";

    public static final String JDBC_INFORMIX = "jdbc:informix";

    public static final String JDBC_SYBASE = "jdbc:sybase";

    public static final String JDBC_SIMPLEDB = "jdbc:simpledb";

    public static final String JDBC_FIREBIRD = "jdbc:firebird";

    public static final String JDBC_SQLLITE = "jdbc:sqllite";

    public static final String JDBC_MONGODB = "jdbc:mongodb";  // Document Database not RDBMS
    
    public static final String JDBC_HSQLDB = "jdbc:hsqldb";
    
    public static final String JDBC_MCKOISQLDB = "jdbc:mckoisqldb";
    
    public static final String JDBC_QUADCAP_EMBEDDABLE = "jdbc:quadcap_embeddable";
    
    public static final String JDBC_AXION = "jdbc:axion";
    
    public static final String JDBC_YA_RDBMS = "jdbc:ya_rdbms";
    
    public static final String JDBC_TINYSQL = "jdbc:tinysql";
    
    public static final String JDBC_ASHPOOL = "jdbc:ashpool";
    
    public static final String JDBC_EXCELJDBC = "jdbc:exceljdbc";
    
    public static final String JDBC_DB40 = "jdbc:db40";
    
    public static final String JDBC_ONE_DOLLAR = "jdbc:onedollar";
    
    public static final String JDBC_NEO4J = "jdbc:neo4j";
    
    public static final String JDBC_OZONE = "jdbc:ozone";
    
    public static final String JDBC_H2 = "jdbc:h2";
    
    public static final String JDBC_SMALLSQL = "jdbc:smallsql";
    
    public static final String JDBC_JIQL = "jdbc:jiql";
    
    public static final String JDBC_JALISTO = "jdbc:jalisto";
    
    public static final String JDBC_METANOTION_BLOCKFILE = "jdbc:metanotion_blockfile";
    
    public static final String JDBC_JODB = "jdbc:jodb";
    
    public static final String JDBC_ACORN = "jdbc:acorn";
    
    public static final String JDBC_BLOBDB = "jdbc:blobdb"; 
    

}
