@echo off
rem Called by the Run*.bat files as : call run200.bat module initialHeapMB maximumHeapMB stackMB
rem Starts the program from the folder that holds priritec, after : mvn package -DskipTests
cd /d "%~dp0.."
title %1
java -Xms%2m -Xmx%3m -Xss%4m -jar target\find-duplicate-records-1.0.jar
