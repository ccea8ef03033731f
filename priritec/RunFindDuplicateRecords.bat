@echo off
call run200.bat FindDuplicateRecords 64 512 32
