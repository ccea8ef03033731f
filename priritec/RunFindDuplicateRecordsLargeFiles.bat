@echo off
call run200.bat FindDuplicateRecords 256 2048 64
